/*
 * Text watcher for the custom CMS URL field on the testing options screen. After each edit it
 * stores the field's text in preferences under the config's CMS custom key, then switches the CMS
 * mode to Custom. The other two callbacks are empty.
 */
package testing.options.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity;

import imageloading.PrefsHelper;
import environment.ServerEnvironment;

public final class CustomEndpointWatcher implements
        TextWatcher
{
    public final TestingOptionsActivity activity;


    public CustomEndpointWatcher(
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
            // If the edit field is null, String.valueOf turns the null into the four-character
            // string "null", and that is what gets stored.
            PrefsHelper.putString(activity, activity.environmentConfig.getCmsCustomKey(), String.valueOf(activity.customCmsEnvironmentEdit != null ? activity.customCmsEnvironmentEdit.getText() : null));
        }
        // This runs outside the null check, so the mode becomes Custom even when environmentConfig
        // is null and nothing was stored.
        activity.saveCmsMode(ServerEnvironment.EnvironmentType.Custom);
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
