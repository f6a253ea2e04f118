/*
 * Draws an animated grid of cube meshes, moves a camera through it and reacts to key presses,
 * touches, drags and taps on a cube. The no-argument setup method builds the shader and reads
 * preferences. The two-int method handles size changes: it loads the mesh and calls rebuildScene,
 * which creates the camera, the cubes, their offsets and four shared anchors with their tweens.
 * The per-frame method then eases the camera, advances tweenManager, copies each anchor's
 * position.c into its cubes and draws every cube. loadPreferences can call rebuildScene again,
 * reusing the arrays already sized for the stored width and height.
 */
package evderix.cube;

import a.a.d;
import a.a.j;
import a.a.a.a;
import evderix.util.Cube;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g3d.loaders.obj.ObjLoader;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class CubeWallpaper implements ApplicationListener, InputProcessor {

	public CubeWallpaper() {
	}

	private int counter=0;
	private float jitter = 0.0006f;
	
	/**
	 * Only the first three entries are uploaded, as u_lightposition, each frame.
	 */
	private final float[] lightPosition = { -4f, 2f, 12f, 1f };

	private Vector3 cameraPosition = new Vector3(0f,0f,15f); 

	private float[] scratchFloats=new float[4];
	private Vector3 scratchVector=new Vector3();
	private float[] scratchFloats2=new float[4];
	private boolean paused=false;
	private Matrix4 viewMatrix=new Matrix4();
	private Matrix4 projectionMatrix=new Matrix4();
	private Matrix4 scratchMatrix=new Matrix4();
	
	/**
	 * One slot per anchor; all four are refilled by rebuildScene whenever movementSpeed is
	 * non-zero.
	 */
	private d[] tweens=new d[4];
	
	// configurable parameters
	private int spacing = 2;
	private float displacement=1f; // wuerfel groesse
	private float displacementScale=1f; // wuerfel tween
	/**
	 * Used as a divisor for the anchor tween durations, so 50 gives 150000/50 = 3000; zero skips
	 * creating the tweens.
	 */
	private long movementSpeed=50;	
	private int columns=9;
	private int rows=10;
	private boolean varyMoveSpeed=true;
	private boolean randomStart=true;
	private int useSpecular=1;
	private float lightBrightness=1f;
	
	
	private Mesh cubeMesh;
	private ShaderProgram shader;
	private int width=0;
	private int height=0;
	private float delta=0;
	/**
	 * Target milliseconds per frame, set by loadPreferences to 1000/fps, so the default of 30 fps
	 * gives about 33.33.
	 */
	protected double frameDelay=33;
	private float elapsedMillis =0;
	private float[] offsets; // random starting offsets, one for each cube
	/**
	 * Filled in column-major order, so cube index column*rows+row matches the index into offsets.
	 */
	protected Actor[] cubes;
	/**
	 * Four shared parents; every cube follows the position.c of one of them, picked at random, so
	 * cubes with the same anchor move in step.
	 */
	private Actor[] anchors;
	protected PerspectiveCamera camera;
	private Matrix4 modelMatrix=new Matrix4();
	private j tweenManager;
	private float fov=45f;
	
	Vector3 zAxis=new Vector3(0,0,1);

	private Mesh triangleMesh;
	
	private Random random=new Random();
	
	private long startMillis;
	private long frameTime;
	private float cameraSpeed=0.6f;
	
    /**
     * Eased toward targetProgress each frame; neither setter clamps the value, and 0.5 puts the
     * camera at the centre of its path.
     */
    private float cameraProgress=0.0f;
    private float targetProgress=0.0f;
    
    private float cameraStep;
    
    // tmp vectors
    protected Vector3 hitPoint=new Vector3();

    protected Ray pickRay;
    protected Vector3 tmpVector=new Vector3();

	// cube colors
    protected static Color primaryColor=new Color(Actor.DARK_COLOR);
    protected static Color secondaryColor=new Color(Actor.ACCENT_COLOR);

    private int deltaX;
    private int deltaY;
	
	@Override
	public boolean a(int keycode) {
		
		// Up and down pass a fixed ±1 offset to camera.b, left and right call moveCameraTo with
		// opposite flags, and space applies a freshly built matrix to the camera. Every key
		// returns false.
		switch (keycode) {
		case Input.Keys.DPAD_UP:
			camera.b(0.0f, 1.0f, 0.0f);
			break;
		case Input.Keys.DPAD_DOWN:
			camera.b(0.0f, -1.0f, 0.0f);
			break;
		case Input.Keys.DPAD_LEFT:
			moveCameraTo(new Vector3(0,0,0), false);
			break;
		case Input.Keys.DPAD_RIGHT:
			moveCameraTo(new Vector3(0,0,0), true);
			break;
		case Input.Keys.SPACE:
            Matrix4 mat = new Matrix4();
            mat.a();
            mat.b();
    		camera.a.a(mat);
    		camera.a(0, 0, 0);
			break;
		}
		
		
		return false;
	}
    
private void moveCameraTo(Vector3 location, boolean switchToFirstPerson){
        
		// The flag only chooses the sign of the value passed to camera.a, +10 when true and -10
		// when false.
		camera.a(location.a, location.b, location.c);
		camera.a();
		Vector3 diffVec= new Vector3();
		float angle=diffVec.d(camera.a);
		camera.a.a(diffVec);
		if (switchToFirstPerson)
			camera.a(10);
		else
			camera.a(-10);
		Vector3 newPos=new Vector3();
		newPos.a(camera.b.a().a(-angle));
		camera.b(newPos.a, newPos.b,newPos.c);
		
}


	@Override
	public boolean b(int keycode) {
		return false;
	}

	@Override
	public boolean a(char character) {
		return false;
	}

	@Override
	public boolean a(int x, int y, int pointer, int button) {
		// Stores the press point so the first drag delta is measured from here rather than from an
		// older touch.
		lastTouchX = x;
		lastTouchY = y;
		return false;
	}

	@Override
	public boolean b(int x, int y, int pointer, int button) {
		return false;
	}

	private int lastTouchX;
	private int lastTouchY;
	
	@Override
	public boolean a(int x, int y, int pointer) {
		// The delta is taken against the previous event and the stored point is then advanced. On
		// platforms other than Android it is divided by 30, so a 60-pixel drag to the right passes
		// -2 to camera.b.
		deltaX = x - lastTouchX;
		deltaY = y - lastTouchY;
		lastTouchX = x;
		lastTouchY = y;
		if (Gdx.a.b()!=ApplicationType.Android){
			camera.b(-deltaX/30.0f,  0.0f, 0.0f);
			camera.b(0.0f,  deltaY/30.0f, 0.0f);
		}
		return false;
	}


	@Override
	public void a() {

		// The vertex stage passes world position, eye vector, light direction and a normalized
		// normal to the fragment stage. Diffuse is max(dot(n,L),0)*10*u_light_brightness/(0.1*d²).
		// At distance 10 and brightness 1 that is at most 10/10 = 1.0. When u_use_specular is 1, a
		// half-angle highlight pow(dot,45)*0.55 is added, followed by u_ambient. Alpha always
		// comes from the cube colour.
		shader=new ShaderProgram(
				 "#ifdef GL_ES\n"
			+"precision mediump float;\n"
			+"#endif\n"
			+"uniform mat4 u_VPMatrix; \n"
			+"uniform mat4 u_MMatrix; \n"
			+"uniform vec4 vcolor; \n"
			+"uniform int u_use_specular;\n"
			+"uniform float u_light_brightness;\n"
			+"uniform vec3 u_lightposition; \n"
			+"uniform vec3 u_campos; \n"
			+"attribute vec4 a_position; \n"
			+"attribute vec3 a_normal; \n"
			+"varying vec3 v_position; \n"
			+"varying vec4 v_color; \n"
			+"varying vec3 v_normal; \n"
			+"varying vec3 v_eye; \n"
			+"varying vec3 v_lightDir; \n"
			+"void main() \n"
			+"{ \n"
			+" v_position = vec3(u_MMatrix * a_position); \n" 
			+"v_color = vcolor;\n"
			+"vec4 worldPos = u_MMatrix * a_position;"
			+"v_lightDir = vec3(u_lightposition - v_position);\n"
			+"vec3 pos  = worldPos.xyz; \n"
			+"v_eye = u_campos - pos; \n"
			+"v_normal = normalize(vec3(u_MMatrix * normalize(vec4(a_normal, 0.0)))); \n" 
			+" gl_Position = u_VPMatrix *u_MMatrix * a_position; \n"
			+"} \n" 

		,	 "#ifdef GL_ES\n"
			+"precision mediump float;\n"
			+"#endif\n"
			+"uniform vec3 u_lightposition; \n" 
			+"uniform float u_ambient; \n" 
			+"uniform int u_use_specular;\n"
			+"uniform float u_light_brightness;\n"
			+"varying vec3 v_position; \n"
			+"varying vec4 v_color; \n" 
			+"varying vec3 v_normal; \n" 
			+"varying vec3 v_eye; \n" 
			+"varying vec3 v_lightDir; \n" 
			+"uniform vec4 vcolor; \n"
			+"void main() \n" 
			+"{ \n"
			+"float distance = length(u_lightposition - v_position); \n"
			+"float specular = 0.0;\n"
			+"vec3 lightVector = normalize(u_lightposition - v_position); \n"
			+"float diffuse =  max(dot(v_normal, lightVector), 0.0); \n"
			+"diffuse = diffuse *10.0 * u_light_brightness;\n"
			+"diffuse = diffuse * (1.0 / ((0.1* distance * distance))); \n"
			+"if (u_use_specular == 1){\n"
			+"vec3 fromEye   = normalize(v_eye);\n"
			+"vec3 normalLightDir   = normalize(v_lightDir);\n"
			+"vec3 halfAngle = normalize(normalLightDir + fromEye);\n"
			+"float dot = clamp( dot( halfAngle, v_normal), 0.0, 1.0);\n"
			+"specular = pow( dot, 45.0);\n"
			+"specular *=0.55;\n"
			+"}\n;"
			+"gl_FragColor =( v_color * ( diffuse) + specular  +u_ambient); \n \n"
			+"gl_FragColor.a = v_color.a;}\n"
		);
		
		
		// A failed check logs the shader's message and ends the whole process.
		if (!shader.c()) {
			Gdx.a.a("ShaderError", shader.a());
			System.exit(0);
		}
		ShaderProgram.a=false;
		
		// Read here so the fields hold preference values before the first size change builds the
		// scene.
		loadPreferences("evderix.cubeLWP_preferences",null);

		Gdx.d.a(this);
		
	}
	
	private void rebuildScene(int cubes_width, int cubes_height, boolean firstTime) {

		// A 1920×1080 size gives a ratio of about 1.78, so fov1 = (int)(55*0.5625) = 30. Portrait
		// sizes keep 55.
		float ratio=(float)cubes_width/cubes_height;

		// adjust camera fov to screen ratio
		int fov1 = 55;
		if (ratio > 1.0f){
			fov1= (int)(55f*(1/ratio));
		}
		
		camera = new PerspectiveCamera(fov1, cubes_width, cubes_height);
		
		// Roughly one cube per 75×60 pixels. For 1080×1920, ceil(14.4) = 15 columns and ceil(32) =
		// 32 rows.
		columns=(int)Math.ceil(cubes_width/75.);
		rows=(int)Math.ceil(cubes_height/60.);
		
		// Only allocated on the first build. Later rebuilds reuse the array, which is only correct
		// while width and height, and therefore columns*rows, are unchanged.
		if (firstTime)
			offsets = new float[columns*rows];

		for (int i=0;i<columns;i++){
			for (int j=0;j<rows;j++){
				// Stored at i*rows+j, the same column-major index the placement loop and the
				// render loop use.
				float offset=(float) (random.nextFloat()-(0.5*displacement));				
				// random starting pos for actors 
				if (randomStart)
					offsets[i*rows+j]=offset;
				else
					offsets[i*rows+j]=0;
			}
		}

		if (firstTime)
		{
			cubes = new Actor[columns*rows];
			anchors = new Actor[4];
			for (int i=0;i<4;i++){
				anchors[i] = new Actor();
			}
		}
		
		for (int j=0;j<cubes.length;j++){
			
			if (firstTime)
				cubes[j] = new Actor();
			
			// Each cube's colour is reset to primaryColor, and roughly one cube in five gets
			// secondaryColor instead, so a rebuild repicks the pattern.
			cubes[j].scale=displacement; 
			cubes[j].color=new Color(Color.h);

			// set color...
			cubes[j].color=new Color(primaryColor);
			
			random.nextInt(5);
			if (random.nextInt(5)==3)
				cubes[j].color=new Color(secondaryColor);

		}
		
		int offsetcount=0;
		int actorcount=0;
		// With 9 columns and displacement 1, i takes 1, 3, …, 17, so x runs from -9+1 = -8 to 8.
		// actorcount advances in step with offsetcount*rows+offsetcount2.
		for (float i=1;i<columns*2*displacement;i+=(2*displacement)){
			int offsetcount2=0;
			for (float j=1;j<rows*2*displacement;j+=(2*displacement)){
				modelMatrix.a();
				
				cubes[actorcount].setPosition(new Vector3(-(columns*spacing*displacement/2)+i,-((rows*spacing*displacement)/2)+j,offsets[offsetcount*rows+offsetcount2]));				
				offsetcount2++;
				actorcount++;
			}
			offsetcount++;
		}
		
		// register to the tweenengine
		d.a(Actor.class, new ActorAccessor());
		
		tweenManager = new j();

		// Third argument is 150000/movementSpeed. At speed 50 this is 3000 for anchor 0, and with
		// varyMoveSpeed it becomes 2700, 2400 and 3300 for anchors 1 to 3.
		if (movementSpeed!=0){
			anchors[0].position.c=0;
			tweens[0]=null;
			tweens[0] = d.a(anchors[0], 4, 150000 * (float)(1.0/(float)movementSpeed)).c(displacement*displacementScale).e().a(a.c).a(tweenManager);
	
			anchors[1].position.c=0;
			tweens[1]=null;
			tweens[1] = d.a(anchors[1], 4, 150000 * (float)(1.0/(float)movementSpeed)*((varyMoveSpeed)?0.9f:1.0f)).c(displacement*displacementScale).e().a(1500).a(a.c).a(tweenManager);			
		
			anchors[2].position.c=0;
			tweens[2]=null;
			tweens[2] = d.a(anchors[2], 4, 150000 * (float)(1.0/(float)movementSpeed)*(varyMoveSpeed?0.8f:1.0f)).c(displacement*displacementScale).e().a(400).a(a.c).a(tweenManager);			
		
			anchors[3].position.c=0;
			tweens[3]=null;
			tweens[3] = d.a(anchors[3], 4, 150000 * (float)(1.0/(float)movementSpeed)*(varyMoveSpeed?1.1f:1.0f)).c(displacement*displacementScale).e().a(1000).a(a.c).a(tweenManager);
		}
		
		// Cubes are reparented on every rebuild, so the anchor grouping changes each time.
		for (int i=0;i<cubes.length;i++){
			cubes[i].setParent(anchors[random.nextInt(4)]);
		}
		
		// attribute usage 0: position
		triangleMesh = new Mesh(true, 3, 3,
				new VertexAttribute(0, 3, "a_position"));
		// indices[0] keeps Java's default of 0, giving the order 0, 1, 2.
		short[] indices=new short[3];
		indices[1]=1;
		indices[2]=2;
		triangleMesh.a(
				new float[] { 0.0f, 0.5f, 0.0f, -0.5f, -0.5f, 0.0f, 0.5f,
						-0.5f, 0.0f });

		triangleMesh.a(indices);

		// At progress 0.5 this passes (0, 0, 14) and then (0, 0, 0); at 0 it passes (-9, 0, 10.5)
		// and (-2.5, 0, 0).
		camera.a.a((cameraProgress-.5f)* 18.0f, 0, 14-Math.abs((.5f-cameraProgress)* 7.0f));
		camera.a((cameraProgress-.5f)* 5.0f, 0, 0);
		
	}

	@Override
	public void a(int cubes_width, int cubes_height) {

		// Repeated calls with the same size do nothing, so the scene is only rebuilt when the size
		// really changes.
		if (cubes_width!=width || cubes_height!=height) {

			width=cubes_width;
			height=cubes_height;
			
			InputStream objStream=Gdx.e.b("data/doublebevel-deletedfaces.obj"
					).b();
			// The file stream is opened and closed on every size change, but the mesh is parsed
			// only once.
			if (cubeMesh==null)
				cubeMesh = ObjLoader.a(objStream);
			try {
				objStream.close();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			
			// Preferences are reread and the scene is built with firstTime true, so cubes, offsets
			// and anchors are all reallocated for the new grid.
			loadPreferences("evderix.cubeLWP_preferences",null);

			rebuildScene(cubes_width, cubes_height,true);
			
		}
	}

	@Override
	public void b() {
	   				
// Any NullPointerException or IllegalStateException escaping the frame is caught at the end and
// silently drops the rest of that frame.
try{		   				
	   				startMillis =System.currentTimeMillis();
	   				// This value serves both as the delta for camera easing and as the amount
	   				// passed to tweenManager.a.
	   				elapsedMillis =Gdx.b.g() * 1000.0f;
	   		   		
	   				float delta= elapsedMillis;
	   				
	   				// set camera progress 
	   				if (targetProgress!=cameraProgress){
	   					cameraStep=cameraSpeed*(targetProgress-cameraProgress);
	   					// The step is scaled by delta/frameDelay, so with frameDelay 33 and a 33
	   					// ms frame the camera covers cameraSpeed (0.6) of the remaining gap, and a
	   					// 66 ms frame covers twice that, though never more than the whole gap.
	   					cameraStep=cameraStep*Math.min(delta/(float)frameDelay, 1f/cameraSpeed);

		   				cameraProgress+=cameraStep;	   
		   				// Snapping once the gap is under 0.0001 ends the easing, since each step
		   				// only covers part of the remaining gap. From 0 toward 1 the progress goes
		   				// 0.6, then 0.84, and so on.
		   				if (Math.abs(targetProgress-cameraProgress)<0.0001f){
		   					cameraProgress=targetProgress;
		   				}
		   				
		   		   		camera.a.a((cameraProgress-.5f)* 18.0f, 0, 14-Math.abs((.5f-cameraProgress)* 7.0f));
		   		   		camera.a((cameraProgress-.5f)* 5.0f, 0, 0);
	   				}
	   				
	   				
	   				// update the tween engine
					tweenManager.a(elapsedMillis);
						
					Gdx.i.glViewport(0, 0,Gdx.b.e(),Gdx.b.f());

		   				for (int i=0;i<cubes.length;i++){
							// Runs every frame so each cube follows its anchor's current value
							// plus its own fixed offset.
							cubes[i].position.c=cubes[i].parent.position.c+offsets[i];
						}
				 				
		   		   		Gdx.i.glEnable(GL20.GL_CULL_FACE);
		   		   		Gdx.i.glEnable(GL20.GL_DEPTH_TEST);
	
		   		   		Gdx.i.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		   		   		
						// The screen is still cleared, but nothing is drawn and the frame sleeps
						// 33 ms before returning.
						if(paused){
							try {
								Thread.sleep(33);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							return;
						}
						camera.a();

						try {
							shader.d();
						} catch (NullPointerException e2) {
							Gdx.a.a("Cube LWP","shader.begin NPE");
							return;
						}
						
						// Per-frame uniforms; lightBrightness and useSpecular come straight from
						// preferences, so changing them needs no rebuild.
						shader.a("u_lightposition", lightPosition[0],
								lightPosition[1],
								lightPosition[2]
						);
						shader.a("u_use_specular", useSpecular);
						shader.a("u_light_brightness", lightBrightness);
						shader.a("u_campos", camera.a.a, camera.a.b,camera.a.c);
						shader.a("u_ambient", 0.03f);							   		   					   				
							   					   				
						for (int i=0;i<cubes.length;i++){

							// Reset for every cube so no transform carries over from the previous
							// cube.
							modelMatrix.a();

							if (displacement!=1f)
								modelMatrix.a(displacement, displacement, displacement);
							
							
							if (cubes[i]==null)
								return;

							modelMatrix.a(cubes[i].position);
																	
							// Blending is turned on only for cubes whose colour alpha is below 1. It
							// is turned off after every draw so it doesn't carry over to the next
							// cube.
							if (cubes[i].color.r<1){
								Gdx.i.glEnable(GL20.GL_BLEND);
								Gdx.f.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
							}
					
							Color acolor = cubes[i].getColor();
							
							if (cubeMesh != null) {
								try {
									shader.a("vcolor", acolor.o, acolor.p, acolor.q, acolor.r);
									shader.a("u_MMatrix", modelMatrix);
									shader.a("u_VPMatrix", camera.f);
									cubeMesh.a(shader);
	
								} catch (NullPointerException exception) {
									Gdx.a.a("render", "gl2 failed to init");
	
								} catch (IllegalStateException exception) {
									Gdx.a.a("render", "gl2 failed to init");
								}
							}
									
							Gdx.i.glDisable(GL20.GL_BLEND);

						}
						
						try {
							shader.e();
						} catch (NullPointerException e1) {
							Gdx.a.a("Cube LWP","shader.end NPE");
						}

		   				Gdx.i.glDisable(GL20.GL_CULL_FACE);

						// Sleeps off the rest of the frame budget. At 30 fps, a 10 ms frame sleeps
						// (long)(33.33-10) = 23 ms, and slower frames do not sleep.
						frameTime =System.currentTimeMillis()-startMillis;
	
						if (frameTime<frameDelay){
							try {
								Thread.sleep((long) (frameDelay-frameTime));
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						
						Gdx.a.a("fps","fps :"+Gdx.b.h());
	   					
		   				
} catch (NullPointerException e) {
} catch (IllegalStateException ise) {

}
						 
		   				
	}

	@Override
	public void c() {
		
	}

	@Override
	public void d() {
		
	}

	@Override
	public void e() {
		
	}
	
	/**
	 * Casts a ray from the screen point and tests it against every cube's refreshed bounds. The
	 * hit whose bounds.a() point is nearest to the ray's a point wins, and that cube gets a 1500
	 * tween. Always returns false.
	 */
	public final boolean pickCube(int x, int y) {
		Gdx.a.a("touch","got touchTap in oglcubes:...............");
		Gdx.a.a("touch","x: "+x+" y: "+y);

		pickRay = camera.a(x, y,Gdx.b.e(),Gdx.b.f());
		Gdx.a.a("touch","pickRay"+pickRay.b.a+" "+ pickRay.b.b+" "+ pickRay.b.c);
		
		float dist2;
		float distance = Float.MAX_VALUE;
		int k = -1;
		
		for (int i = 0; i < cubes.length; i++) {
			cubes[i].updateBounds();
			
			if (Intersector.a(pickRay, cubes[i].bounds)) {
			
				hitPoint.a(cubes[i].bounds.a());
				dist2 = pickRay.a.d(hitPoint);
				if (dist2 < distance) {
					distance = dist2;
					k = i;
					Gdx.a.a("touch", "HIT BOX #:............" + i);
				}
			}
		}
		
		// k stays -1 when no cube is hit, so nothing is started.
		if (k >= 0) {
			// start a tween on the picked cube
			cubes[k].tween = d.a(cubes[k], 7, 1500).c(1f).a(tweenManager);
			Gdx.a.a("Adding tweener to index ", ""+k);
			Gdx.a.a("touch", "HIT BOX #:............" + k);
		}
		
		return false;
	}	
	
	public final void setCameraProgress(float cameraProgress){
		this.cameraProgress=cameraProgress;
	}
	
	public final void setTargetProgress(float targetProgress){
		this.targetProgress=targetProgress;
	}
	
	/**
	 * Missing keys fall back to the literals given here; for example a lightBrightness of 100
	 * becomes 1.0. Bad numeric strings throw NumberFormatException from Float.parseFloat.
	 */
	public final void loadPreferences(String name,String key) {

		Preferences prefs = Gdx.a.a(name);
		
		//set frame delay based on fps...
		frameDelay=1000f/prefs.a("fps", 30L);
		displacementScale=Float.parseFloat(prefs.a("displacement","1.0"));
		cameraSpeed=Float.parseFloat(prefs.a("cameraSpeed","0.6"));
		movementSpeed=prefs.a("movementSpeed", 50L);
		varyMoveSpeed=prefs.a("varyMoveSpeed", false);
		randomStart=prefs.a("randomStartingPosition", false);
		
		if (prefs.a("usePicker", false)){
			int primaryColour=prefs.a("primaryColour", 0xff000000);
			int secondaryColour=prefs.a("secondaryColour", 0xffb9b9b9);
			
			float[] floatArray=Cube.toFloatArray(primaryColour);
			float[] floatArray2=Cube.toFloatArray(secondaryColour);
			primaryColor=new Color(floatArray[0],floatArray[1],floatArray[2],floatArray[3]);
			secondaryColor=new Color(floatArray2[0],floatArray2[1],floatArray2[2],floatArray2[3]);
	         
		}
		else{
			String color1=prefs.a("color1", "0.1,0.1,0.1");
			
			// The limit of 3 leaves any extra parts inside split[2], so "0.1,0.2,0.3,1" fails to
			// parse. Fewer than three parts throws ArrayIndexOutOfBoundsException.
			String[] split = color1.split(",", 3);
			primaryColor=new Color(Float.parseFloat(split[0]),Float.parseFloat(split[1]),Float.parseFloat(split[2]),1);
			
			String color2=prefs.a("color2", "0.1,0.533,0.749");
			split = color2.split(",", 3);
			secondaryColor=new Color(Float.parseFloat(split[0]),Float.parseFloat(split[1]),Float.parseFloat(split[2]),1);
			
		}

		
		useSpecular=(prefs.a("useSpecular", true)?1:0);
		lightBrightness=prefs.a("lightBrightness", 100L)/100f;
			

		prefs.a();
		
		// Only these keys change the grid's layout, colours or tweens, so they alone trigger a
		// rebuild, with firstTime false so the existing arrays are reused. A null key only
		// refreshes the fields.
		if (key!=null) {
			if (key.equals("color1") ||
				key.equals("color2") ||
				key.equals("displacement") ||				
				key.equals("movementSpeed") ||
				key.equals("varyMoveSpeed") ||
				key.equals("randomStartingPosition") ||
				key.equals("primaryColour") ||
				key.equals("secondaryColour")){
					
				rebuildScene(width, height, false);

			}
		}
		
	}

	/**
	 * Takes effect on the next frame, which clears the screen and sleeps instead of drawing.
	 */
	public final void setPaused() {
		paused = true;
	}
	
	public final boolean isPaused() {
		return paused;
	}

}
