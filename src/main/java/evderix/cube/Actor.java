/*
 * Holds one drawable element's position, colours, scale, alpha, bounds and blend fraction. A tween
 * writes z, the colour's r field, alpha and blend through the setters that ActorAccessor calls.
 * getColor combines color with CubeWallpaper.primaryColor or secondaryColor according to blend,
 * and switches color to the other one once blend reaches exactly 1.
 */
package evderix.cube;

import a.a.d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;

/**
 * Drawable element whose z, colour alpha, alpha and blend are driven through ActorAccessor.
 */
public class Actor {
     public static final Color DARK_COLOR = new Color(0.1f, 0.1f, 0.1f, 1f);
     public static final Color TEAL_COLOR = new Color(0.1f, 0.533f, 0.749f, 1f);
     public static final Color ACCENT_COLOR = new Color(0.2f, 0.709f, 0.898f, 1f);
     public Actor parent;
     public d tween;
     public Vector3 position;
     Vector3 offset;
     int state;
     public Color color;
     public Color blendedColor;
     /**
      * Starts at 1 and sets the size of the box in updateBounds.
      */
     float scale;
     /**
      * Starts at 0.6 and is held apart from the four fields of color.
      */
     float alpha;
     Vector3 scratchA;
     Vector3 scratchB;
     public BoundingBox bounds;
     /**
      * Read by getColor: 0 or below means no mixing, between 0 and 1 a partial mix, exactly 1 a
      * full switch.
      */
     private float blend = 0.0f;

     private Actor(Vector3 position, Vector3 offset, Color color) {
          this.position = position;
          this.offset = offset;
          state = 0;
          this.color = new Color();
          this.color = color;
          blendedColor = new Color();
          blendedColor.a(color);
          scale = 1f;
          alpha = 0.6f;
          scratchA = new Vector3();
          scratchB = new Vector3();
          bounds = new BoundingBox(new Vector3(position.a().b(new Vector3(-1f, -1f, -1f))), new Vector3(position.b().b(new Vector3(1f, 1f, 1f))));
     }

     public Actor() {
          this(new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f), new Color());
     }

     /**
      * Copies the three fields into the existing vector, so code that holds this position object
      * sees the change.
      */
     public final void setPosition(Vector3 to) {
          position.a = to.a;
          position.b = to.b;
          position.c = to.c;
     }

     /**
      * getZ and setZ both use the c field of position.
      */
     public final void setZ(float z) {
          position.c = z;
     }

     public final float getColorAlpha() {
          return color.r;
     }

     /**
      * Writes the r field of color, the same field that mix interpolates last.
      */
     public final void setColorAlpha(float mag) {
          color.r = mag;
     }

     public final void setParent(Actor parent) {
          this.parent = parent;
     }

     public final float getZ() {
          return position.c;
     }

     /**
      * Passes offsets of -scale and +scale on each of the three axes; with scale 2 that gives ±2.
      */
     public final void updateBounds() {
          bounds.a(position.a().b(-1f * scale, -1f * scale, -1f * scale), position.b().b(1f * scale, 1f * scale, 1f * scale));
     }

     public final float getAlpha() {
          return alpha;
     }

     public final void setAlpha(float mag) {
          alpha = mag;
     }

     // Blends toward the other wallpaper color; a full blend switches the color and resets the blend.
     public final Color getColor() {
          blendedColor.a(color);
          Color primary;
          // An exact float match, so a tween that stops at 0.999 keeps mixing and never switches.
          if (blend == 1.0)
          {
               // The target is secondaryColor only when the colour equals primaryColor; any other
               // colour moves toward primaryColor.
               color.a(mix(blendedColor, blendedColor.equals(CubeWallpaper.primaryColor) ? CubeWallpaper.secondaryColor : CubeWallpaper.primaryColor, 1f));
               // After the reset, later calls return the new colour unmixed until blend is set
               // again.
               blend = 0f;
               primary = color;
          }
          else if (blend > 0.0)
          {
               primary = mix(blendedColor, blendedColor.equals(CubeWallpaper.primaryColor) ? CubeWallpaper.secondaryColor : CubeWallpaper.primaryColor, blend);
          }
          else
          {
               primary = blendedColor;
          }
          return primary;
     }

     public final float getBlend() {
          return blend;
     }

     /**
      * Moves each of the four fields of a toward b by blend and returns a itself; with a.o 0.2,
      * b.o 1 and blend 0.5, a.o becomes 0.6.
      */
     private static Color mix(Color a, Color b, float blend) {
          a.o += (b.o - a.o) * blend;
          a.p += (b.p - a.p) * blend;
          a.q += (b.q - a.q) * blend;
          a.r += (b.r - a.r) * blend;
          return a;
     }

     public final void setBlend(float mag) {
          blend = mag;
     }
}
