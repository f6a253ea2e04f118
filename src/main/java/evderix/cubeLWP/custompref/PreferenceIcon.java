/*
 * Preference that colours its summary and shows an icon in the row's right-hand widget frame. The
 * icon is picked once, at construction. It is the android:icon attribute when present; otherwise
 * it is the application icon of the com.android.vending package, or the app's own R.drawable.icon
 * if that package is not installed. Every bind clears the frame and places a fresh ImageView
 * showing that drawable.
 */
package evderix.cubeLWP.custompref;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import evderix.cubeLWP.R;

public class PreferenceIcon extends Preference {
    Drawable icon = null;

    public PreferenceIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIcon(context, attrs);
    }

    public PreferenceIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyIcon(context, attrs);
    }

    private void applyIcon(Context context, AttributeSet attrs) {
        // This runs during construction, so only a summary present at inflation gets coloured; one
        // set later through setSummary stays plain.
        SpannableString string = new SpannableString(getSummary());
        string.setSpan(new ForegroundColorSpan(0xff00d0ff), 0, string.length(), 0);
        setSummary(string);
        // A missing attrs set and a missing android:icon attribute both take the package-icon
        // path.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "icon") == null) {
            try {
                this.icon = context.getPackageManager().getApplicationIcon("com.android.vending");
                return;
            } catch (PackageManager.NameNotFoundException nnfe) {
                nnfe.printStackTrace();
                this.icon = context.getResources().getDrawable(R.drawable.icon);
                return;
            }
        }
        // getAttributeResourceValue returns R.drawable.icon when the attribute is not a resource
        // reference.
        this.icon = context.getResources().getDrawable(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "icon", R.drawable.icon));
    }

    protected void onBindView(View view) {
        super.onBindView(view);
        ImageView imageView = new ImageView(getContext());
        LinearLayout widgetFrameView = (LinearLayout) view.findViewById(android.R.id.widget_frame);
        // Layouts without a widget_frame get no icon at all.
        if (widgetFrameView != null) {
            int childCount = widgetFrameView.getChildCount();
            if (childCount > 0) {
                widgetFrameView.removeViews(0, childCount);
            }
            widgetFrameView.addView(imageView);
            widgetFrameView.setVisibility(View.VISIBLE);
            imageView.setBackgroundDrawable(this.icon);
        }
    }
}
