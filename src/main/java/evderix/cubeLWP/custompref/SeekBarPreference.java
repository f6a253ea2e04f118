/*
 * Dialog preference that edits a whole number on a slider. Its SeekBar runs from 0 to maxValue
 * minus minValue, and progress holds minValue plus the position, snapped down to a multiple of
 * jumpFactor. Labels show that number, optionally curved, multiplied by factor when direction is 1
 * or divided by it otherwise. Only an OK close stores it, as int, float or long according to dType
 * and mirrored when reverseData is set. getStoredValue applies the same mirror on read, so the
 * slider reopens where it was left.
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

public final class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
    private final int defaultValue;
    private final boolean exponential;
    private final int factor;
    private final int maxValue;
    private final int minValue;
    private SeekBar seekBar;
    private TextView valueText;
    private int progress;
    /**
     * When set, maxValue + 1 - progress is stored instead of progress; the mirror is its own
     * inverse, so reading it back restores the original.
     */
    private boolean reverseData;
    /**
     * Taken from the dType attribute and matched case-insensitively against int, float and long;
     * any other text makes OK store nothing and getStoredValue return -1.
     */
    private String dataType;
    int jumpFactor = 1;
    /**
     * 1 when factorDirection is true or absent, so labels multiply by factor; 0 makes them divide.
     */
    int direction = 1;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.minValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/evderix.cubeLWP", "minValue", 0);
        this.maxValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/evderix.cubeLWP", "maxValue", 100);
        this.factor = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/evderix.cubeLWP", "factor", 100);
        this.exponential = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/evderix.cubeLWP", "exponential", false);
        this.defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 50);
        this.dataType = attrs.getAttributeValue("http://schemas.android.com/apk/res/evderix.cubeLWP", "dType");
        this.reverseData = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/evderix.cubeLWP", "reverseData", false);
        this.jumpFactor = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/evderix.cubeLWP", "jumpFactor", 1);
        this.direction = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/evderix.cubeLWP", "factorDirection", true) ? 1 : 0;
        Editor edit = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        edit.putInt("factor", this.factor);
    }

    protected final View onCreateDialogView() {
        this.progress = getStoredValue();
        View v = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_slider, null);
        if (this.direction == 1) {
            ((TextView) v.findViewById(R.id.min_value)).setText(Integer.toString(this.minValue * this.factor));
            ((TextView) v.findViewById(R.id.max_value)).setText(Integer.toString(this.maxValue * this.factor));
        } else {
            ((TextView) v.findViewById(R.id.min_value)).setText(Float.toString((float) this.minValue / this.factor));
            ((TextView) v.findViewById(R.id.max_value)).setText(Float.toString((float) this.maxValue / this.factor));
        }

        this.seekBar = (SeekBar) v.findViewById(R.id.seek_bar);
        // The bar is zero-based, so its range is the span and the value is shifted by minValue;
        // e.g. minValue 5, maxValue 20 and stored 12 give max 15 and position 7.
        this.seekBar.setMax(this.maxValue - this.minValue);
        this.seekBar.setProgress(this.progress - this.minValue);
        this.seekBar.setOnSeekBarChangeListener(this);

        this.valueText = (TextView) v.findViewById(R.id.current_value);
        double value = 0.0;
        // The curve is 0 at progress 0 and about 0.96 × maxValue at progress maxValue; e.g. with
        // maxValue 100 and progress 50, exp(1.555) ≈ 4.74, × 0.045 − 0.045 ≈ 0.168, and × 100 ≈
        // 16.8.
        if (this.exponential) {
            value = (Math.exp((float) this.progress / this.maxValue * 3.11) * 0.045 - 0.045) * this.maxValue;
        } else {
            value = this.progress;
        }
        // With factor 100 and a value of about 16.8, direction 1 shows 1680 (truncated int) and
        // direction 0 shows about 0.168.
        if (this.direction == 1) {
            this.valueText.setText(Integer.toString((int) (this.factor * value)));
        } else {
            this.valueText.setText(Float.toString((float) (value / this.factor)));
        }
        return v;
    }

    protected final void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            if (shouldPersist()) {
                if (this.reverseData) {
                    // Together with the next line this is maxValue + 1 - progress; e.g. with
                    // maxValue 10, 3 becomes 8.
                    this.progress = ((this.maxValue - this.minValue) + 1) - this.progress;
                    this.progress += this.minValue;
                }
                // progress is an int, so the float and long branches store whole numbers too.
                if (this.dataType.equalsIgnoreCase("int")) {
                    persistInt(this.progress);
                } else {
                    if (this.dataType.equalsIgnoreCase("float")) {
                        persistFloat(this.progress);
                    } else {
                        if (this.dataType.equalsIgnoreCase("long")) {
                            persistLong(this.progress);
                        }
                    }
                }
            }
            notifyChanged();
        }
    }

    /**
     * The summary text is a format string given one integer: the stored value, curved when
     * exponential, times factor and truncated; e.g. %d with stored 40 and factor 10 gives 400.
     */
    public final CharSequence getSummary() {
        String summary = super.getSummary().toString();
        int value = getStoredValue();
        double shown = this.exponential
                ? (Math.exp((float) value / this.maxValue * 3.11) * 0.045 - 0.045) * this.maxValue
                : value;
        return String.format(summary, (int) (shown * this.factor));
    }

    public final void onProgressChanged(SeekBar seek, int newValue, boolean fromTouch) {
        double value;
        this.progress = this.minValue + newValue;
        // Integer division then multiplication snaps down; e.g. jumpFactor 5 turns 13 into 10.
        // Only the label changes here, and nothing is saved until OK.
        this.progress /= this.jumpFactor;
        this.progress *= this.jumpFactor;
        if (this.exponential) {
            value = (Math.exp((float) this.progress / this.maxValue * 3.11) * 0.045 - 0.045) * this.maxValue;
        } else {
            value = this.progress;
        }
        if (this.direction == 1) {
            this.valueText.setText(Integer.toString((int) (this.factor * value)));
        } else {
            this.valueText.setText(Float.toString((float) (value / this.factor)));
        }
    }

    public final void onStartTrackingTouch(SeekBar seek) {
    }

    public final void onStopTrackingTouch(SeekBar seek) {
    }

    /**
     * Returns the persisted value, or defaultValue when none is stored, mapped back through the
     * reverseData mirror; float and long values are truncated to int.
     */
    private int getStoredValue() {
        if (this.dataType.equalsIgnoreCase("int")) {
            int storedInt = getPersistedInt(this.defaultValue);
            if (this.reverseData) {
                return ((this.maxValue - this.minValue) + 1) - storedInt + this.minValue;
            }
            return storedInt;
        }
        if (this.dataType.equalsIgnoreCase("float")) {
            float storedFloat = getPersistedFloat(this.defaultValue);
            if (this.reverseData) {
                storedFloat = ((this.maxValue - this.minValue) + 1) - storedFloat + this.minValue;
            }
            return (int) storedFloat;
        }
        if (!this.dataType.equalsIgnoreCase("long")) {
            return -1;
        }
        long storedLong = getPersistedLong(this.defaultValue);
        if (this.reverseData) {
            storedLong = ((this.maxValue - this.minValue) + 1) - storedLong + this.minValue;
        }
        return (int) storedLong;
    }
}
