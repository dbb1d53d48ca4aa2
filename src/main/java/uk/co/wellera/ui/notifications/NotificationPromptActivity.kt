package uk.co.wellera.ui.notifications

import android.Manifest
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import util.DateUtils

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

import uk.co.wellera.R

class NotificationPromptActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_prompt)
        DateUtils.setupActivity(this)
        val cancelButton: LabelView = findViewById(R.id.cancel_button)
        val allowButton: LabelView = findViewById(R.id.allow_button)
        cancelButton.setOnClickListener { finish() }
        // The launcher is assigned below, and a click cannot arrive before onCreate returns.
        allowButton.setOnClickListener { permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
        // Registered in onCreate because registerForActivityResult throws once the activity is
        // STARTED. The answer closes the screen and opens the board when granted or the not-granted
        // screen when denied (case 19 of androidx.constraintlayout.core.state.TaggedDispatcher).
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            androidx.constraintlayout.core.state.TaggedDispatcher(this, 19)::onActivityResult
        )
    }
}
