/*
 * Base for video list fragments, declaring the two callbacks a host receives: a chosen video id,
 * or a selected list item.
 */
package uk.co.wellera.ui.video;

import app.fensatro.model.DatumUpdate;

import app.overlay.TimedOverlay;

public class BaseVideoFragment extends TimedOverlay {

    public interface OnVideoListFragmentInteractionListener {
        void onVideoIdSelected(String videoId);
        void onItemSelected(DatumUpdate datumUpdate);
    }
}
