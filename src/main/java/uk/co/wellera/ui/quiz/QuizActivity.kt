/*
 * Hosts a QuizFragment for the quiz named by the "arg_quiz_id" extra and passes it on as a
 * fragment argument. The toolbar title comes from "arg_source_activity", and the up button closes
 * the screen.
 */
package uk.co.wellera.ui.quiz

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import app.quiz.QuizFragment

import uk.co.wellera.R

class QuizActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz)

        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // !! throws if no action bar was set, for example when the layout has no toolbar view.
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeButtonEnabled(true)
        actionBar.setDisplayShowTitleEnabled(true)
        // Falls back to "Latest" when the caller did not name a source.
        val sourceActivity = intent.getStringExtra("arg_source_activity") ?: "Latest"
        actionBar.title = sourceActivity
        // Required: !! throws if the caller left the quiz id out.
        val quizUrl = intent.getStringExtra("arg_quiz_id")!!

        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it would throw away its state.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val fragment: Fragment = QuizFragment()
            val args = Bundle()
            args.putString("arg_quiz_id", quizUrl)
            fragment.arguments = args
            // commitNow attaches the fragment before onCreate returns.
            transaction
                .replace(R.id.container, fragment)
                .commitNow()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
