/*
 * Inflates each binding class whose source sits in the main databinding folder, under Robolectric
 * with the app theme, and checks that every one returns a binding with a root view.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.Arrays;

import jalvivo.mishkatsharifbangla.offline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String[] sources = new File("../src/main/java/jalvivo/mishkatsharifbangla/offline/databinding").list();
        // A missing folder makes list() return null, and the fixed count of 67 fails the test
        // whenever a binding source is added or removed.
        assertEquals(67, sources.length);
        Arrays.sort(sources);
        for (String source : sources) {
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + source.replace(".java", ""));
            // inflate is static, hence the null receiver.
            ViewBinding inflated = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(source, inflated.getRoot());
        }
    }
}
