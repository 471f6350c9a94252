/*
 * Runs Commonality's helpers with a real insurance_planning activity as the Context, and checks
 * what they return, what they toast and which files they leave behind. The helpers cover input
 * checks, per-function trial limits, a stored date in app storage, a register code, a points file
 * on the card, the card's state and counting days between two calendars. JUnit makes a new
 * instance for each test method, so the field initialisers build a new activity and Commonality
 * every time.
 */
package fq.RenGezs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonalityTest {
	Context act = Robolectric.buildActivity(insurance_planning.class).setup().get();
	Commonality common = new Commonality();

	@Test
	public void fieldChecksToastTheFieldsName() {
		// Here true means the field failed its check: an empty string fails and toasts the field's
		// name followed by R.string.Prompt, while "100" passes.
		assertTrue(common.EstimateLength(act, "", "保额"));
		assertEquals("保额" + act.getString(R.string.Prompt), ShadowToast.getTextOfLatestToast());
		assertFalse(common.EstimateLength(act, "100", "保额"));
		assertTrue(common.Zero(act, 0, "年限"));
		assertEquals("年限" + act.getString(R.string.Zero), ShadowToast.getTextOfLatestToast());
		// 0.5 is not rounded down to zero, so only an exact zero fails.
		assertFalse(common.Zero(act, 0.5, "年限"));
	}

	@Test
	public void trialLimitsEachFunction() {
		// The limit depends on the function number: function 1 allows 5 but not 6, function 3
		// allows up to 200000, function 6 rejects even 0, function 8 needs at least 6, and
		// function 10 accepts 1e9.
		assertTrue(common.Trial(act, 5, 1));
		assertFalse(common.Trial(act, 6, 1));
		assertTrue(common.Trial(act, 200000, 3));
		assertFalse(common.Trial(act, 200001, 3));
		assertFalse(common.Trial(act, 0, 6));
		assertTrue(common.Trial(act, 6, 8));
		assertFalse(common.Trial(act, 5, 8));
		assertTrue(common.Trial(act, 1e9, 10));
		assertFalse(common.BeforeTraylDate());
	}

	@Test
	public void trialDateFile() throws Exception {
		// With no date file, BeforeDate is false; DateFile then writes a fixed stamp of the form
		// "yyyy-MM-dd HH:mm:ss".
		assertFalse(common.BeforeDate(act));
		common.DateFile(act);
		assertTrue(common.doReadDate(act).startsWith("2012-06-28 "));
		// BeforeDate rewrites the stored date, which afterwards falls in last year, as the next
		// check shows.
		assertFalse(common.BeforeDate(act));
		int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
		assertTrue(common.doReadDate(act).startsWith(lastYear + "-"));
		// Writing a far-future stamp straight into divorceDate.txt under getFilesDir makes
		// BeforeDate true.
		FileWriter later = new FileWriter(new File(act.getFilesDir(), "divorceDate.txt"));
		later.write("2099-01-01 00:00:00");
		later.close();
		assertTrue(common.BeforeDate(act));
	}

	@Test
	public void registerCodeIsWrittenAndReadBack() {
		// With no register file, doReadRegisterCode gives "0".
		assertEquals("0", common.doReadRegisterCode(act));
		common.CreateRegister(act, "Ab12cd34EF");
		assertEquals("Ab12cd34EF", common.doReadRegisterCode(act));
		// equalString ignores case, but a mere prefix such as "ab12" does not match.
		assertTrue(common.equalString("ab12CD34ef", new StringBuffer(common.doReadRegisterCode(act))));
		assertFalse(common.equalString("ab12", new StringBuffer("Ab12cd34EF")));
		assertTrue(common.Serial("any"));
	}

	@Test
	public void pointsFileOnTheCard() throws Exception {
		// The points file lives at the fixed path /sdcard/baiiplus/divorce.txt, so the test makes
		// those folders on the host and, in finally, deletes only the ones it made.
		File card = new File("/sdcard");
		File dir = new File(card, "baiiplus");
		boolean madeCard = card.mkdir();
		boolean madeDir = dir.mkdir();
		try {
			assertFalse(common.FileExists());
			assertEquals("0", common.ReadPoints());
			FileWriter points = new FileWriter(new File(dir, "divorce.txt"));
			points.write("120\n");
			points.close();
			assertTrue(common.FileExists());
			// The trailing newline written above is dropped when the points are read.
			assertEquals("120", common.ReadPoints());
			common.deletefile();
			assertFalse(common.FileExists());
		} finally {
			if (madeDir) {
				dir.delete();
			}
			if (madeCard) {
				card.delete();
			}
		}
		// SDYesOrNo follows Environment.getExternalStorageState, which ShadowEnvironment controls.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(common.SDYesOrNo());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(common.SDYesOrNo());
	}

	@Test
	public void daysBetweenInEitherOrderAndAcrossYears() {
		Calendar march = new GregorianCalendar(2012, Calendar.MARCH, 1);
		Calendar may = new GregorianCalendar(2012, Calendar.MAY, 1);
		// March has 31 days and April 30, so the count is 61 whichever order the calendars come
		// in.
		assertEquals(61, common.getDaysBetween(march, may));
		assertEquals(61, common.getDaysBetween(may, march));
		Calendar lastDay = new GregorianCalendar(2011, Calendar.DECEMBER, 31);
		Calendar nextYear = new GregorianCalendar(2013, Calendar.JANUARY, 1);
		// One day to the end of 2011, plus 366 for the leap year 2012, gives 367.
		assertEquals(367, common.getDaysBetween(nextYear, lastDay));
	}
}
