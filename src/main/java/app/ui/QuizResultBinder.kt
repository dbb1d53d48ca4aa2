package app.ui

import android.content.Context
import app.quiz.QuizCarouselAdapter
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import uk.co.wellera.R

internal class QuizResultBinder(
    private val homeScore: Ref.ObjectRef<String?>,
    private val awayScore: Ref.ObjectRef<String?>,
    private val binding: QuizCarouselAdapter.SummaryHolder,
    private val quizModel: QuizState,
    private val context: Context,
    val shareText: Ref.ObjectRef<String?>
) : Function1<Any?, Unit> {


    override fun invoke(p1: Any?) {
        // A missing list or item becomes the string "null", which toIntOrNull later turns into
        // null for compareCounts.
        val list = p1 as List<*>?
        val home = (list?.get(0) as String?).toString()

        val away = (list?.get(1) as String?).toString()
        homeScore.element = home
        awayScore.element = away
        
        binding.scoreLabel.text = home
        binding.scoreOfLabel.text = away

        var s = 0
        s = quizModel.session.compareCounts(homeScore.element?.toIntOrNull(), awayScore.element?.toIntOrNull())
        val resourceArray:Array<String>;
        // Result 0 picks the band 1 arrays, 2 picks band 3, and any other result picks band 2; the
        // lead line below uses the same mapping.
        when(s){
            0->resourceArray =
                context.resources.getStringArray(R.array.quiz_phrases_band_1_supplementary_line)
            2->resourceArray =
                context.resources.getStringArray(R.array.quiz_phrases_band_3_supplementary_line)
            else->resourceArray =
                context.resources.getStringArray(R.array.quiz_phrases_band_2_supplementary_line)
        }
        // nextInt excludes its upper bound, so the index always falls inside the array.
        val i = Random.nextInt(0, resourceArray.size)
        val sl = resourceArray[i]
        binding.supplementaryLabel.text = sl

        val i1:Int;

        val resourceArray1: Array<String> = when(s){
            0->context.resources.getStringArray(R.array.quiz_phrases_band_1_lead_line)
            2->context.resources.getStringArray(R.array.quiz_phrases_band_3_lead_line)
            else->context.resources.getStringArray(R.array.quiz_phrases_band_2_lead_line )
        }
        i1 = Random.nextInt(0, resourceArray1.size)
        val sl1 = resourceArray1[i1]
        binding.leadTextLabel.text = sl1

        // Answer bars show which questions were answered correctly
        val flags = quizModel.session.answerFlags
        binding.answerBars?.setAnswerList(flags, Integer.parseInt(away), null)

        // Text used by the share button
        shareText.element = ("I answered $home out of $away correctly on the Club Quiz.")


    }
}
