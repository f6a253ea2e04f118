/*
 * Preference whose row shows a preview icon chosen by Presets.findPresetIcon from the color1 and
 * color2 shared preferences, each read as a string that defaults to "1". onBindView fills the
 * widget frame with a new ImageView and keeps it as previewView. updatePreview later repaints that
 * same view, so it relies on a bind having happened first.
 */
package evderix.cubeLWP.custompref;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import evderix.cubeLWP.Presets;
import evderix.cubeLWP.R;

public class PresetPreference extends Preference implements Preference.OnPreferenceClickListener {
    Drawable icon = null;
    private View previewView;
    private PresetSelectListener listener;
    private View boundView;

    public PresetPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadIcon(context, attrs);
    }

    public PresetPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadIcon(context, attrs);
    }

    private void loadIcon(Context context, AttributeSet attrs) {
        if (this.icon == null) {
            // With no attrs or no android:icon attribute, the app's bundled icon is used;
            // otherwise the attribute is resolved, again falling back to that icon if it is not a
            // resource reference.
            if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "icon") == null) {
                this.icon = context.getResources().getDrawable(R.drawable.icon);
                return;
            }
            this.icon = context.getResources().getDrawable(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "icon", R.drawable.icon));
        }
    }

    protected void onBindView(View view) {
        this.boundView = view;
        super.onBindView(view);
        ImageView img = new ImageView(getContext());
        LinearLayout widgetFrameView = (LinearLayout) view.findViewById(android.R.id.widget_frame);
        if (widgetFrameView != null) {
            int childCount = widgetFrameView.getChildCount();
            if (childCount > 0) {
                widgetFrameView.removeViews(0, childCount);
            }
            widgetFrameView.addView(img);
            widgetFrameView.setVisibility(View.VISIBLE);
            img.setBackgroundDrawable(this.icon);
            String color1 = getSharedPreferences().getString("color1", "1");
            String color2 = getSharedPreferences().getString("color2", "1");
            // This preset drawable replaces the one set just above, so after a bind the row
            // reflects the stored colour pair rather than the icon field.
            img.setBackgroundDrawable(getContext().getResources().getDrawable(Presets.findPresetIcon(color1, color2)));
            // Kept so updatePreview can repaint the image without rebinding the row.
            this.previewView = img;
        }
    }

    /**
     * Only the icon field changes; the image on screen is not repainted here.
     */
    public final void setPreviewIcon(Drawable d) {
        this.icon = d;
    }

    /**
     * Re-reads both colours and swaps the preview drawable in place, keeping icon in step;
     * invalidate requests a redraw without rebinding the row.
     */
    public final void updatePreview() {
        String color1 = getSharedPreferences().getString("color1", "1");
        String color2 = getSharedPreferences().getString("color2", "1");
        Drawable d = getContext().getResources().getDrawable(Presets.findPresetIcon(color1, color2));
        this.previewView.setBackgroundDrawable(d);
        this.icon = d;
        this.previewView.invalidate();
    }

    /**
     * Returning false reports the click as not consumed.
     */
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
