/*
 * Text watcher that, after each edit, copies the testing options screen's CMS username field into
 * preferences under the config's CMS username key. It leaves the environment mode unchanged, and
 * its other two callbacks are empty.
 */
package testing.options.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity;

import imageloading.PrefsHelper;

public final class GamesEndpointWatcher implements
        TextWatcher
{
    public final TestingOptionsActivity activity;


    public GamesEndpointWatcher(
            final TestingOptionsActivity activity)
    {
        super();

        this.activity = activity;
    }


    @Override
    public void afterTextChanged(
            final Editable s)
    {
        if(activity.environmentConfig != null)
        {
            // Nothing is stored while environmentConfig is null. A null edit field is stored as
            // the string "null".
            PrefsHelper.putString(activity, activity.environmentConfig.getCmsUsernameKey(), String.valueOf(activity.cmsUsernameEdit != null ? activity.cmsUsernameEdit.getText() : null));
        }
    }


    @Override
    public void beforeTextChanged(
            final CharSequence s,
            final int start,
            final int count,
            final int after)
    {

    }


    @Override
    public void onTextChanged(
            final CharSequence s,
            final int start,
            final int before,
            final int count)
    {

    }
}
