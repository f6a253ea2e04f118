package com.att.preference.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for the colour picker library's preference: its dialog takes a colour as text ("#AARRGGBB",
 * "#RRGGBB" or a colour name); a valid one goes to the change listener and is stored as an int, an empty
 * or invalid one stores nothing.
 */
public class ColorPickerPreference extends DialogPreference {
	private EditText field;

	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The colour as "#AARRGGBB". */
	public static String b(int color) {
		return String.format("#%08X", color);
	}

	@Override
	protected View onCreateDialogView() {
		field = new EditText(getContext());
		field.setText(b(getPersistedInt(Color.BLACK)));
		return field;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		String text = field.getText().toString().trim();
		if (!positiveResult || text.isEmpty()) {
			return;
		}
		int color;
		try {
			color = Color.parseColor(text);
		}
		catch (IllegalArgumentException notAColour) {
			return;
		}
		if (callChangeListener(color)) {
			persistInt(color);
		}
	}
}
