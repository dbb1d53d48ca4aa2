package probe;
import static org.junit.Assert.assertEquals;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
  @Test public void appName() {
    assertEquals("Club", RuntimeEnvironment.getApplication().getString(uk.co.wellera.R.string.app_name));
    android.app.Activity a = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
    assertEquals("Club", a.getTitle().toString());
  }
}
