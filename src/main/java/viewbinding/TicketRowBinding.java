/*
 * Holds typed references to the views of one ticket_row layout. inflate builds the layout, adds it
 * to a parent if asked, and hands the root to bind. bind looks up six required children by id and
 * passes them, with the root, to the private constructor. If a child is missing, bind throws
 * instead of returning a partial binding.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;
import uk.co.wellera.R;

/**
 * Binds a row of the tickets list (layout ticket_row): the crests or season badge, the competition logo, title,
 * subtitle, kick-off time and the number of tickets in the row's group.
 */
public final class TicketRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final ImageView competitionLogo;

  @NonNull
  public final LabelView title;

  @NonNull
  public final LabelView subtitle;

  @NonNull
  public final LabelView time;

  @NonNull
  public final LabelView ticketCount;

  /**
   * Private, so every binding comes from bind and all of its fields are non-null.
   */
  private TicketRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout badgeContainer,
      @NonNull ImageView competitionLogo, @NonNull LabelView title, @NonNull LabelView subtitle,
      @NonNull LabelView time, @NonNull LabelView ticketCount) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.competitionLogo = competitionLogo;
    this.title = title;
    this.subtitle = subtitle;
    this.time = time;
    this.ticketCount = ticketCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false so that bind gets the row itself. When a parent is given,
    // it still supplies the layout params, and the row is added separately. With attachToParent
    // true, the parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ticket_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static TicketRowBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup fails, the code falls through to the
    // end with the missing view's id.
    int id = R.id.badge_container;
    LinearLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
    if (badgeContainer != null) {
      id = R.id.competition_logo;
      ImageView competitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (competitionLogo != null) {
        id = R.id.title;
        LabelView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          id = R.id.subtitle;
          LabelView subtitle = ViewBindings.findChildViewById(rootView, id);
          if (subtitle != null) {
            id = R.id.time;
            LabelView time = ViewBindings.findChildViewById(rootView, id);
            if (time != null) {
              id = R.id.ticket_count;
              LabelView ticketCount = ViewBindings.findChildViewById(rootView, id);
              if (ticketCount != null) {
                // The root is cast to RelativeLayout, so a layout with another root type throws
                // ClassCastException here.
                return new TicketRowBinding((RelativeLayout) rootView, badgeContainer, competitionLogo, title,
                    subtitle, time, ticketCount);
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
