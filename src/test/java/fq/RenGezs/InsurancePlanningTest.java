/*
 * Drives the insurance_planning questionnaire through its views. Clicking one of ten question
 * views opens a dialog with four answer buttons; a click on an answer stores that answer's points
 * in the private int field questionN and closes the dialog. The helpers build on each other:
 * answer calls open, and points reads those fields by reflection. CHECK_UP shows a PromptDialogs
 * whose text names the band of the total, and an AdView floats in the content frame until its
 * video finishes.
 */
package fq.RenGezs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobads.AdView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InsurancePlanningTest {
	/**
	 * Entry n-1 is question n; the answer ids are looked up inside each question's dialog, so one
	 * list serves all ten questions.
	 */
	static final int[] QUESTIONS = { R.id.insurance_question1, R.id.insurance_question2, R.id.insurance_question3,
			R.id.insurance_question4, R.id.insurance_question5, R.id.insurance_question6, R.id.insurance_question7,
			R.id.insurance_question8, R.id.insurance_question9, R.id.insurance_question10 };
	static final int[] ANSWERS = { R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4 };

	insurance_planning activity;

	@Before
	public void launch() {
		// setup carries the activity through resume, so the launch toast and the ad are already
		// there when each test starts.
		activity = Robolectric.buildActivity(insurance_planning.class).setup().get();
	}

	Dialog open(int question) {
		// Relies on the click showing its dialog at once, so the latest dialog is the one just
		// opened.
		activity.findViewById(QUESTIONS[question - 1]).performClick();
		return ShadowDialog.getLatestDialog();
	}

	void answer(int question, int answer) {
		open(question).findViewById(ANSWERS[answer - 1]).performClick();
	}

	int points(int question) throws Exception {
		// The field name must match insurance_planning's own field; renaming it there breaks every
		// points check.
		java.lang.reflect.Field field = insurance_planning.class.getDeclaredField("question" + question);
		field.setAccessible(true);
		return field.getInt(activity);
	}

	String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/**
	 * Looks only at the direct children of android.R.id.content, which is where the ad view is
	 * added.
	 */
	boolean adShown() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof AdView) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void opensWithQuestionsButtonsHelpAndAd() {
		assertEquals(activity.getString(R.string.HelpPrompt), ShadowToast.getTextOfLatestToast());
		for (int n = 1; n <= 10; n++) {
			// The string is found by name; if it is missing, getIdentifier gives 0 and getString
			// throws.
			int stem = activity.getResources().getIdentifier("Insurance_question" + n, "string", "fq.RenGezs");
			assertEquals(activity.getString(stem), ((TextView) activity.findViewById(QUESTIONS[n - 1])).getText().toString());
		}
		assertNotNull(activity.findViewById(R.id.insurance_question8_answer1));
		assertEquals(activity.getString(R.string.CHECK_UP), ((TextView) activity.findViewById(R.id.CHECK_UP)).getText());
		assertTrue(adShown());
	}

	@Test
	public void questionOpensItsDialogAndAChoiceClosesIt() {
		Dialog dialog = open(3);
		assertEquals(activity.getString(R.string.Insurance_Planning_Title), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.Insurance_question3), text(dialog, R.id.stem));
		// Question 3 offers answers Insurance_answer9 through Insurance_answer12.
		assertEquals(activity.getString(R.string.Insurance_answer9), text(dialog, R.id.answer1));
		assertEquals(activity.getString(R.string.Insurance_answer12), text(dialog, R.id.answer4));
		dialog.findViewById(R.id.answer4).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void gradeGivesEachAnswersPoints() throws Exception {
		// Row q-1 holds the points for answers 1 to 4 of question q; each answer overwrites the
		// one before, so points always shows the latest answer.
		int[][] expected = { { 2, 4, 6, 0 }, { 6, 4, 7, 2 }, { 4, 2, 5, 7 }, { 1, 2, 6, 4 }, { 6, 4, 3, 5 },
				{ 6, 4, 2, 4 }, { 6, 2, 4, 0 }, { 6, 7, 5, 4 }, { 7, 6, 4, 2 }, { 4, 2, 3, 5 } };
		for (int q = 1; q <= 10; q++) {
			for (int a = 1; a <= 4; a++) {
				answer(q, a);
				assertEquals("question " + q + " answer " + a, expected[q - 1][a - 1], points(q));
			}
		}
	}

	String checkUp() {
		// CHECK_UP must show a PromptDialogs titled with R.string.Prompt, and the band text sits
		// in PromptText.
		activity.findViewById(R.id.CHECK_UP).performClick();
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt instanceof PromptDialogs);
		assertEquals(activity.getString(R.string.Prompt), shadowOf(prompt).getTitle());
		return text(prompt, R.id.PromptText);
	}

	@Test
	public void checkUpShowsTheBandOfTheTotal() {
		// The running totals are 0 (fail), then 7+7+7=21 (fail60), then 21+4+6=31 (pass), then
		// 31+6+4=41, 41+6+4=51 and, after the overwrites below, 51+6+3+1=61, all senior.
		assertEquals(activity.getString(R.string.Insurance_grade_fail), checkUp());
		answer(2, 3);
		answer(3, 4);
		answer(8, 2);
		assertEquals(activity.getString(R.string.Insurance_grade_fail60), checkUp());
		answer(1, 2);
		answer(4, 3);
		assertEquals(activity.getString(R.string.Insurance_grade_pass), checkUp());
		answer(5, 1);
		answer(9, 3);
		assertEquals(activity.getString(R.string.Insurance_grade_senior), checkUp());
		answer(6, 1);
		answer(10, 1);
		assertEquals(activity.getString(R.string.Insurance_grade_senior), checkUp());
		// Answering again overwrites: 9 goes from 4 to 7 points, 10 from 4 to 5.
		answer(7, 1);
		answer(9, 1);
		answer(10, 4);
		assertEquals(activity.getString(R.string.Insurance_grade_senior), checkUp());
	}

	@Test
	public void adGoesWhenItsVideoFinishesAndCheckUpShowsItAgain() {
		// Ten seconds passes the stub's five-second video, whose finish removes the ad; a click on
		// CHECK_UP then toasts spgg and shows the ad again.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertFalse(adShown());
		activity.findViewById(R.id.CHECK_UP).performClick();
		assertEquals(activity.getString(R.string.spgg), ShadowToast.getTextOfLatestToast());
		assertTrue(adShown());
	}

	@Test
	public void helpShowsThePrompt() {
		// The launch toast is already HelpPrompt, so without the reset this test would pass even
		// if the click did nothing.
		ShadowToast.reset();
		activity.findViewById(R.id.Help).performClick();
		assertEquals(activity.getString(R.string.HelpPrompt), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void returnClosesTheScreen() {
		activity.findViewById(R.id.Return).performClick();
		assertTrue(activity.isFinishing());
	}
}
