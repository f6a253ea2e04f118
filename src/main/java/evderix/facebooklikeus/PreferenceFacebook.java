/*
 * Builds a settings entry that asks for confirmation in a dialog and, on the positive button,
 * opens a Facebook page or Twitter profile and records this as a stored liked flag. initialize
 * takes the icon, button text, dialog layout and message from the XML attributes.
 * onSetInitialValue, onBindView and the dialog callbacks read or write the flag under the entry's
 * key. Whenever the flag is true, markLiked disables the entry and sets its summary to Thanks.
 * Entries built in code with only a context skip the attribute step, so they have no dialog
 * layout.
 */
package evderix.facebooklikeus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.DialogPreference;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import evderix.cubeLWP.R;

public class PreferenceFacebook extends DialogPreference {
	public PreferenceFacebook(Context context) {
		super(context, null);
		// Setting the icon before initialize makes initialize skip its whole icon == null block:
		// no type flags, no dialog layout or message, and no liked check at construction.
		icon = context.getResources().getDrawable(R.drawable.icon);
		initialize(context, null);
	}
	
	public PreferenceFacebook(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs);
	}
	
	public PreferenceFacebook(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context, attrs);
	}
	
	private void initialize(Context context, AttributeSet attrs) {

		this.appContext = context.getApplicationContext();
		
		setPersistent(true);
		
        
        //---------- To add colors to summary under Preference Items ----------
        
        CharSequence summ = getSummary();
    	
    	if (summ == null) {
    		summ = "";
    		setSummary(summ);
    	}    	
    	
    	SpannableString stext = new SpannableString(summ);
       
    	stext.setSpan(new ForegroundColorSpan(0xff00d0ff), 0, stext.length(), 0);        
        setSummary(stext);

		// The icon is chosen in order: the android:icon resource if one is given, else the icon of
		// package com.android.vending, else R.drawable.icon when that package is not found. A
		// facebook or twitter type then overrides all three.
		if(icon == null) {
			if(attrs != null && attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "icon") != null) {
				icon = context.getResources().getDrawable(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "icon", R.drawable.icon));
			} else {
				try {
					icon = context.getPackageManager().getApplicationIcon("com.android.vending");
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
					icon = context.getResources().getDrawable(R.drawable.icon);
				}
			}
		
			if(attrs != null && "facebook".equalsIgnoreCase(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "type"))) {
				isFacebook = true;		
				icon = context.getResources().getDrawable(R.drawable.f_logo1);
				setPositiveButtonText("Like This");
			} else if(attrs != null && "twitter".equalsIgnoreCase(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "type"))) {
				isTwitter = true;				
				icon = context.getResources().getDrawable(R.drawable.twitter);
				setPositiveButtonText("Follow Us");
			}
			
			// getPersistedBoolean returns the default false when nothing has been stored under
			// this key yet.
			liked = getPersistedBoolean(false);
		
			setDialogIcon(icon);
			dialogLayout = R.layout.facebookdialog;
			dialogTextId = R.id.fbDialogText;
			
			dialogMessage = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "dialogMessage");
			
			if(liked) markLiked();
		}
	}

	
	
	private Context appContext;
	
	private final String facebookPageUrl = "fb://page/100000000000000";
	private final String facebookWebUrl = "http://www.facebook.com/pages/SamplePage/100000000000000";
	private final String twitterUserUrl = "twitter://user?screen_name=samplepage";
	private final String twitterFollowUrl = "twitter://follow?user_id=100000000";
	private final String twitterWebUrl = "http://twitter.com/samplepage";
	
	private int dialogLayout;
	private boolean isFacebook = false, isTwitter = false;	
	private TextView dialogText;
	private int dialogTextId;
	private String dialogMessage;

	
    Drawable icon = null;

    
    private boolean liked = false;
	
	
	@Override
	protected void onBindView(View view) {
    	super.onBindView(view);  
    	
    	ImageView iconView = new ImageView(getContext());    	
    	LinearLayout layout = (LinearLayout)view.findViewById(android.R.id.widget_frame); 
    	
    	if (layout != null) {
    		int count = layout.getChildCount();
    		if (count > 0)
    			layout.removeViews(0, count);   
        	layout.addView(iconView);
        	layout.setVisibility(View.VISIBLE);
        	iconView.setBackgroundDrawable(icon); 
        	
        	// The flag is read again on each bind, so a like stored by the dialog callbacks shows
        	// up as a disabled Thanks entry without recreating the preference.
        	liked = getPersistedBoolean(false);
        	
        	if(liked) markLiked();
    	}
	}

	private void markLiked() {
		// Setting the summary replaces the coloured span from initialize with plain text.
		setEnabled(false);
		setSummary("Thanks");
	}
	
	@Override
	protected void onClick() {
		super.onClick();				
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		super.onClick(dialog, which);
		// Only the positive and negative buttons change the stored flag; any other button value
		// leaves it as it was.
		if(which == DialogInterface.BUTTON_POSITIVE) {
			
			liked = true;
			persistBoolean(liked);
			markLiked();
		} else if (which == DialogInterface.BUTTON_NEGATIVE) {
			
			liked = false;
			persistBoolean(liked);
		}
	}
	
	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		super.onSetInitialValue(restore, defaultValue);
		
		if (restore) {
			try {
				// With persistence off the flag is forced to false. Any exception while reading,
				// such as a stored value of another type, also yields false.
				liked = shouldPersist() ? getPersistedBoolean(liked) : false;
			} catch (Exception e) {
				liked = false;
			}

			if(liked) markLiked();
		} else {    				
    		// Without restore, the defaultValue argument is ignored and the flag starts false.
    		liked = false;
		}
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// The base class is told of the close only for a positive result, and only then are the
		// URIs tried and the flag stored. A cancel leaves the flag as onClick(DialogInterface,
		// int) set it.
		if(positiveResult) {
			super.onDialogClosed(positiveResult);
			if(isFacebook) {			
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookPageUrl));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					this.appContext.startActivity(intent);
				} catch(ActivityNotFoundException anfe) {
					// Facebook app not installed, fall back to the web page
					intent.setData(Uri.parse(facebookWebUrl));
					try {
						this.appContext.startActivity(intent);
					} catch(ActivityNotFoundException anfe2) {
						
					}
				}		
			} else if (isTwitter) {
				// This follows the same order as DirectPreferenceFacebook: the user URI, then the
				// follow URI if that one launched, else the web URL.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterUserUrl));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				boolean twitterUserLaunched = false;
				try {
					this.appContext.startActivity(intent);
					intent.setData(Uri.parse(twitterFollowUrl));
					twitterUserLaunched = true;
				} catch(ActivityNotFoundException anfe) {

				}
				
				if(twitterUserLaunched) {
					intent.setData(Uri.parse(twitterFollowUrl));
					try {
						this.appContext.startActivity(intent);
					} catch(ActivityNotFoundException anfe2) {
						
					}
				} else {
					// Twitter app not installed, fall back to the web page
					intent.setData(Uri.parse(twitterWebUrl));
					try {
						this.appContext.startActivity(intent);
					} catch(ActivityNotFoundException anfe2) {
						
					}
				}
			}
			
			liked = true;
			if (shouldPersist()) persistBoolean(liked);
		}
	}
	
	@Override
	protected View onCreateDialogView() {
		View view = null;
		// A zero layout, as for entries built with the one-argument constructor, yields a null
		// view.
		if (dialogLayout != 0) {
			LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(dialogLayout, null);
			
			dialogText = (TextView)(view.findViewById(R.id.fbDialogText));		
			dialogText.setText(dialogMessage);
		}
		return view;
	}
	
	@Override
	public int getDialogLayoutResource() {
		return dialogLayout;
	}
	
	@Override
	public Drawable getDialogIcon() {
		// The base result is discarded, so the dialog always shows the icon field chosen in
		// initialize.
		super.getDialogIcon();
		
		return icon;		
	}

}
