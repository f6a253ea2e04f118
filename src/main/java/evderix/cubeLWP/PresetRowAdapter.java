/*
 * Supplies PresetSummary rows to a list view. The adapter shares the caller's ArrayList with its
 * ArrayAdapter base, and each row shows the summary's title plus its icon when iconRes is set.
 */
package evderix.cubeLWP;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class PresetRowAdapter extends ArrayAdapter {
    private final Context context;
    private final ArrayList items;

    public PresetRowAdapter(Context context, ArrayList items) {
        super(context, R.layout.adapterrow, items);
        this.context = context;
        this.items = items;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated from adapterrow on every call; passing parent with attachToRoot
        // false gives it the right layout params while leaving the list to attach it.
        View rowView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapterrow, parent, false);
        ((TextView) rowView.findViewById(R.id.text1)).setText(((PresetSummary) this.items.get(position)).title);
        ImageView icon = (ImageView) rowView.findViewById(R.id.rowicon);
        // iconRes -1 marks a summary without an icon; GONE removes the image and its space.
        if (((PresetSummary) this.items.get(position)).iconRes == -1) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(((PresetSummary) this.items.get(position)).iconRes);
        }
        return rowView;
    }
}
