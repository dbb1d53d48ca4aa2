/*
 * Text watcher for the custom API URL field on the testing options screen. After each edit it
 * stores the field's text under the config's API custom key, then switches the API mode to Custom.
 * The other two callbacks are empty.
 */
package testing.options.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity;

import imageloading.PrefsHelper;
import environment.ServerEnvironment;

public final class ProxyEndpointWatcher implements
        TextWatcher
{
    public final TestingOptionsActivity activity;


    public ProxyEndpointWatcher(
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
            // If the edit field is null, String.valueOf stores the string "null".
            PrefsHelper.putString(activity, activity.environmentConfig.getApiCustomKey(), String.valueOf(activity.apiCustomEnvironmentEdit != null ? activity.apiCustomEnvironmentEdit.getText() : null));
        }
        // This runs outside the null check, so the API mode becomes Custom even when nothing was
        // stored.
        activity.saveApiMode(ServerEnvironment.EnvironmentType.Custom);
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
