/*
 * Shows the settings screen from the prefs resource and adds a Buy entry whose intent views a
 * market details page. It then drops the Twitter and Facebook entries once they are disabled.
 */
package evderix.facebooklikeus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import evderix.cubeLWP.R;

public class FacebooklikeusActivity extends PreferenceActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.prefs);
        
       	PreferenceFacebook upg = new PreferenceFacebook(getApplicationContext());
       	upg.setSummary("");
       	upg.setTitle("Buy");	
		Intent maintent = new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setAction(Intent.ACTION_VIEW).setData(
				Uri.parse("market://details?id=com.example.unlocker"));		
		upg.setIntent(maintent);		
       	getPreferenceScreen().addPreference(upg);  
      	
    	// Both keys must exist in the prefs resource as PreferenceFacebook entries, or the cast or
    	// isEnabled fails. PreferenceFacebook disables itself when its stored liked flag is true,
    	// so a liked entry is left off this screen.
    	PreferenceFacebook twitter = (PreferenceFacebook) getPreferenceManager().findPreference("twitter");
    	PreferenceFacebook facebook = (PreferenceFacebook) getPreferenceManager().findPreference("facebook");
    	PreferenceScreen prefScreen = getPreferenceScreen();
    	
    	if(!twitter.isEnabled()) {
    		prefScreen.removePreference(twitter);
    	}
    	
    	if(!facebook.isEnabled()) {
    		prefScreen.removePreference(facebook);
    	}
    }
}
