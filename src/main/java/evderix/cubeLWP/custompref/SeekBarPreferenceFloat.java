/*
 * Slider dialog preference that saves its value as a float equal to the integer progress divided
 * by 100. The dialog reads that float back times 100 and shows it on a zero-based SeekBar offset
 * by minValue. It labels the value, optionally curved, times factor. The summary uses the same
 * stored float, and only an OK close writes a new one.
 */
package evderix.cubeLWP.custompref;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.preference.DialogPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import evderix.cubeLWP.R;

public final class SeekBarPreferenceFloat extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
    private final int defaultValue;
    private final boolean exponential;
    private final int factor;
    private final int maxValue;
    private final int minValue;
    private SeekBar seekBar;
    private TextView valueText;
    private int progress;

    public SeekBarPreferenceFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.minValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/evderix.cubeLWP", "minValue", 0);
        this.maxValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/evderix.cubeLWP", "maxValue", 100);
        this.factor = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/evderix.cubeLWP", "factor", 100);
        this.exponential = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/evderix.cubeLWP", "exponential", false);
        this.defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 50);
        Editor edit = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        edit.putInt("factor", this.factor);
    }

    protected final View onCreateDialogView() {
        // A stored 0.35 gives progress 35; with nothing stored the default is defaultValue / 100,
        // so 50 becomes 0.5 and then 50 again.
        this.progress = (int) (getPersistedFloat(this.defaultValue / 100.0f) * 100.0f);
        View v = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_slider, null);
        ((TextView) v.findViewById(R.id.min_value)).setText(Integer.toString(this.minValue * this.factor));
        ((TextView) v.findViewById(R.id.max_value)).setText(Integer.toString(this.maxValue * this.factor));
        this.seekBar = (SeekBar) v.findViewById(R.id.seek_bar);
        this.seekBar.setMax(this.maxValue - this.minValue);
        // Position is progress minus minValue, so a stored 0.35 with minValue 10 puts the thumb at
        // 25.
        this.seekBar.setProgress(this.progress - this.minValue);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.valueText = (TextView) v.findViewById(R.id.current_value);
        double value = this.exponential ? (Math.exp((float) this.progress / this.maxValue * 3.11) * 0.045 - 0.045) * this.maxValue : this.progress;
        // Always shown as an integer: factor times value, truncated.
        this.valueText.setText(Integer.toString((int) (this.factor * value)));
        return v;
    }

    protected final void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            if (shouldPersist()) {
                // progress is an int, so this is float division; e.g. minValue 0 and position 35
                // store 0.35.
                persistFloat(this.progress / 100.0f);
            }
            notifyChanged();
        }
    }

    /**
     * The summary is a format string given one integer: the stored float times 100, curved when
     * exponential, times factor; e.g. 0.5 with factor 2 and no curve gives 100.
     */
    public final CharSequence getSummary() {
        String title = super.getSummary().toString();
        int value = (int) (getPersistedFloat(this.defaultValue / 100.0f) * 100.0f);
        double shown = this.exponential
                ? (Math.exp((float) value / this.maxValue * 3.11) * 0.045 - 0.045) * this.maxValue
                : value;
        return String.format(title, (int) (shown * this.factor));
    }

    public final void onProgressChanged(SeekBar seek, int newValue, boolean fromTouch) {
        double value;
        // There is no jumpFactor snapping here; every slider position is its own value, and only
        // the label changes until OK.
        this.progress = this.minValue + newValue;
        if (this.exponential) {
            value = (Math.exp((float) this.progress / this.maxValue * 3.11) * 0.045 - 0.045) * this.maxValue;
        } else {
            value = this.progress;
        }
        this.valueText.setText(Integer.toString((int) (this.factor * value)));
    }

    public final void onStartTrackingTouch(SeekBar seek) {
    }

    public final void onStopTrackingTouch(SeekBar seek) {
    }
}
