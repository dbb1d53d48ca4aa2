/*
 * Click handler for a line-up row. When the adapter has a listener set, it opens ProfileActivity
 * for the row's player with the id as the "person_id" extra. Nothing happens for a null or empty
 * id.
 */
package uk.co.wellera.ui.lineup;

import android.content.Intent;
import android.view.View;

import app.fensatro.model.MatchDetailUpdate;

import uk.co.wellera.ui.players.profile.ProfileActivity;

public final class PlayerClickListener implements View.OnClickListener {
    public final MatchDetailUpdate.PlayerEventUpdate contestantItem;
    public final LineupAdapter adapter;

    public PlayerClickListener(LineupAdapter adapter, MatchDetailUpdate.PlayerEventUpdate contestantItem) {
        this.adapter= adapter;
        this.contestantItem = contestantItem;
    }

    @Override
    public final void onClick(View v) {
        // The listener is only checked for presence; the navigation below is done here rather than
        // through it.
        if (adapter.getListener() != null) {

            String playerId =  contestantItem.player.getPlayerId();
            if(playerId==null) playerId="";

            if(!playerId.isEmpty()){
                // the row's context is the hosting activity
                LineupListActivity activity = (LineupListActivity) v.getContext();
                activity.startActivity(new Intent(activity, ProfileActivity.class)
                        .putExtra("person_id", playerId));
            }

        }
    }
}
