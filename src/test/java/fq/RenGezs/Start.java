/*
 * Native graphics mode makes draw produce real pixels. The qualifiers fix a 360 by 760 dp screen,
 * so the decor view has a size that createBitmap will accept.
 */
package fq.RenGezs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android would: launches insurance_planning, lets its main thread run for ten
 * seconds and saves a picture of the screen to target/screen.png. Run it with
 * mvn -B test -Dtest=Start (it is not part of the default test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class Start {
	@Test
	public void start() throws Exception {
		insurance_planning activity = Robolectric.buildActivity(insurance_planning.class).setup().get();
		// Ten seconds runs past the ad's five-second video, so the picture shows the screen after
		// the ad is gone.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		View screen = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, and FileOutputStream does not create the
		// target folder.
		FileOutputStream out = new FileOutputStream("target/screen.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
