/*
 * Builds a settings entry that opens a Facebook page or a Twitter profile as soon as it is tapped,
 * with no dialog in between. initialize reads the custom type attribute once, sets one of two
 * flags and picks the matching icon. onBindView places that icon in the entry's widget frame.
 * onClick reads the flags to choose which URIs to start, falling back from the app URI to a web
 * URL when no activity handles it.
 */
package evderix.facebooklikeus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.Preference;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import evderix.cubeLWP.R;

public class DirectPreferenceFacebook extends Preference {
	
	public DirectPreferenceFacebook(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs);
	}
	
	public DirectPreferenceFacebook(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context, attrs);
	}
	
	private void initialize(Context context, AttributeSet attrs) {
		this.appContext = context.getApplicationContext();
		
		// The type attribute comes from the app's own namespace and is matched ignoring case, so
		// "Facebook" also counts. Any other value, or null attrs, leaves both flags false and the
		// icon null, and a click then does nothing beyond the base class.
		if(attrs != null && "facebook".equalsIgnoreCase(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "type"))) {
			isFacebook = true;								
			icon = context.getResources().getDrawable(R.drawable.f_logo1);
		} else if(attrs != null && "twitter".equalsIgnoreCase(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "type"))) {
			isTwitter = true;
			icon = context.getResources().getDrawable(R.drawable.twitter);
		}
		

        //---------- To add colors to summary under Preference Items ----------
        
        CharSequence summ = getSummary();
    	
    	// A null summary becomes the empty string so the SpannableString has text to wrap; the
    	// colour span then covers 0 to 0.
    	if (summ == null) {
    		summ = "";
    		setSummary(summ);
    	}    	
    	
    	SpannableString stext = new SpannableString(summ);
       
    	stext.setSpan(new ForegroundColorSpan(0xff00d0ff), 0, stext.length(), 0);        
        setSummary(stext);
		
		
		if(isFacebook) {
			icon = appContext.getResources().getDrawable(R.drawable.f_logo1);
		} else if(isTwitter) {
			icon = appContext.getResources().getDrawable(R.drawable.twitter);
		}		
	}

	
	
	private Context appContext;
	
	private final String facebookPageUrl = "fb://page/100000000000000";
	private final String facebookWebUrl = "http://www.facebook.com/pages/SamplePage/100000000000000";
	private final String twitterUserUrl = "twitter://user?screen_name=samplepage";
	private final String twitterFollowUrl = "twitter://follow?user_id=100000000";
	private final String twitterWebUrl = "http://twitter.com/samplepage";
	
	private boolean isFacebook = false, isTwitter = false;
	
    Drawable icon = null;

	
	@Override
	protected void onBindView(View view) {
    	super.onBindView(view);  
    	
    	ImageView iconView = new ImageView(getContext());    	
    	// All existing children of the widget frame are removed before the new ImageView is added,
    	// so rebinding a recycled row shows one icon rather than a growing row of them. A layout
    	// without that frame gets no icon at all.
    	LinearLayout layout = (LinearLayout)view.findViewById(android.R.id.widget_frame); 
    	
    	if (layout != null) {
    		int count = layout.getChildCount();
    		if (count > 0)
    			layout.removeViews(0, count);   
        	layout.addView(iconView);
        	layout.setVisibility(View.VISIBLE);
        	iconView.setBackgroundDrawable(icon); 
    	}
	}

	
	@Override
	protected void onClick() {
		super.onClick();
		if(isFacebook) {			
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookPageUrl));
			// The application context is not an Activity, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				appContext.startActivity(intent);
			} catch(ActivityNotFoundException anfe) {
				// Facebook app not installed, fall back to the web page
				intent.setData(Uri.parse(facebookWebUrl));
				try {
					appContext.startActivity(intent);
				} catch(ActivityNotFoundException anfe2) {
					
				}
			}		
		} else if (isTwitter) {
			// When the user URI has a handler, the follow URI is started right after it as a
			// second activity. The web URL is opened only when the user URI has no handler, and a
			// missing handler there is silently ignored.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterUserUrl));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			boolean twitterUserLaunched = false;
			try {
				appContext.startActivity(intent);
				intent.setData(Uri.parse(twitterFollowUrl));
				twitterUserLaunched = true;
			} catch(ActivityNotFoundException anfe) {

			}
			
			if(twitterUserLaunched) {
				intent.setData(Uri.parse(twitterFollowUrl));
				try {
					appContext.startActivity(intent);
				} catch(ActivityNotFoundException anfe2) {
					
				}
			} else {
				// Twitter app not installed, fall back to the web page
				intent.setData(Uri.parse(twitterWebUrl));
				try {
					appContext.startActivity(intent);
				} catch(ActivityNotFoundException anfe2) {
					
				}
			}
		}
	}		
}
