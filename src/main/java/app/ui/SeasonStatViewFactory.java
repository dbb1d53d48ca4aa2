/*
 * Inflates one view for a season statistic, showing the entry's formatted name and its value. Its
 * layout parameters give each view an equal weighted share of a LinearLayout parent.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.feed2.StatEntry;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;
import callaza.FirebaseHolder;

import uk.co.wellera.R;

public final class SeasonStatViewFactory {
    public final Context context;

    public final View createView(StatEntry entry) {
        String name = entry != null ? entry.name : null;
        Integer value = entry != null ? Integer.valueOf(entry.value) : null;

        // The view is inflated with a null parent, so the root's layout attributes are not
        // applied. That is why layout params are set explicitly below.
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_players_season_stat_item, null);
        LabelView label = (LabelView) view.findViewById(R.id.lv_label);
        // FirebaseHolder.formatStatName turns the raw stat name into the label text.
        label.setText(FirebaseHolder.formatStatName(name));
        LabelView valueLabel = (LabelView) view.findViewById(R.id.lv_value);
        valueLabel.setText(String.valueOf(value));
        // -2 is WRAP_CONTENT for width and height. A weight of 1.0 makes sibling views split the
        // spare space along the parent's orientation equally.
        view.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0F));
        return view;
    }

    public SeasonStatViewFactory(Context context) {
        this.context = context;
    }
}
