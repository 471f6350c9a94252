/*
 * Runs a ten-question insurance-planning quiz and grades it, while showing a floating video ad.
 * Tapping a question's text sets question_flag and builds a fresh dialog with four radio answers.
 * Picking an answer calls grade(), which stores that answer's point value in the matching
 * questionN field and closes the dialog. The check-up button adds up the ten stored values and
 * shows a prompt dialog whose message depends on the score band. The question dialog and its radio
 * group live in fields that each click replaces, so grade() always reads the dialog that is open
 * now.
 */
package fq.RenGezs;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdSize;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.MultiFuncService;
import com.baidu.mobstat.StatActivity;

import org.json.JSONObject;

/**
 * The activity listens for its own clicks and for radio selections. onClick opens questions and
 * handles the Help and Return buttons, and onCheckedChanged starts grading. StatActivity is the
 * base class instead of plain Activity.
 */
public class insurance_planning extends StatActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
	private static final int REGISTER_DLG = 3;

	private Dialog mRegisterDlg = null;
	private Button mBtnRegisterDiscard = null;
	private Button mBtnRegister = null;

	private TextView answer = null;

	private TextView tinsurance_question1 = null;
	private TextView tinsurance_question2 = null;
	private TextView tinsurance_question3 = null;
	private TextView tinsurance_question4 = null;
	private TextView tinsurance_question5 = null;
	private TextView tinsurance_question6 = null;
	private TextView tinsurance_question7 = null;
	private TextView tinsurance_question8 = null;
	private TextView tinsurance_question9 = null;
	private TextView tinsurance_question10 = null;

	private TextView tinsurance_question11 = null;
	private TextView tinsurance_question12 = null;

	private TextView tinsurance_question1_answer1 = null;
	private TextView tinsurance_question2_answer1 = null;
	private TextView tinsurance_question3_answer1 = null;
	private TextView tinsurance_question4_answer1 = null;
	private TextView tinsurance_question5_answer1 = null;
	private TextView tinsurance_question6_answer1 = null;
	private TextView tinsurance_question7_answer1 = null;
	private TextView tinsurance_question8_answer1 = null;
	private TextView tinsurance_question9_answer1 = null;
	private TextView tinsurance_question10_answer1 = null;

	String strpoint;
	private int point = 0;
	int sumpoint = 0;
	int pointflag = 0;

	/**
	 * Holds the question dialog built by the most recent initTestDlg call. grade() closes
	 * whichever dialog this field holds when an answer is picked.
	 */
	private Dialog mQuestionDlg = null;
	// UI views
	private Button mBtnCheck_up = null;
	private Button mBtnHelp = null;
	private Button mBtnReturn = null;

	private Button mBtnCancel = null;
	private Button mBtnOK = null;

	private RadioButton mRgpAnswerButton1;
	private RadioButton mRgpAnswerButton2;
	private RadioButton mRgpAnswerButton3;
	private RadioButton mRgpAnswerButton4;

	private int score = 0;

	/**
	 * Holds the radio group of the current question dialog, and grade() reads the selection from
	 * it. A new group is inflated for each question, so no earlier choice is ever carried over.
	 */
	private RadioGroup mRgpStem = null;

	/**
	 * Each field holds the points for the answer last chosen to that question, and is 0 until that
	 * question is answered. A repeated answer overwrites the value rather than adding to it, so
	 * each question counts once in the total.
	 */
	private int question1 = 0;
	private int question2 = 0;
	private int question3 = 0;
	private int question4 = 0;
	private int question5 = 0;
	private int question6 = 0;
	private int question7 = 0;
	private int question8 = 0;
	private int question9 = 0;
	private int question10 = 0;

	// AppUi class instance
	Commonality iAppUi;

	/**
	 * Tells grade() which question the open dialog belongs to, from 1 to 10. onClick must set it
	 * before the dialog is shown. At 0 it matches no case in grade(), so no score changes.
	 */
	private int question_flag = 0;

	// Activity lifecycle callbacks
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before the findViewById lookups below, or they find no views.
		setContentView(R.layout.insurance);

		tinsurance_question1_answer1 = (TextView) findViewById(R.id.insurance_question1_answer1);
		tinsurance_question2_answer1 = (TextView) findViewById(R.id.insurance_question2_answer1);
		tinsurance_question3_answer1 = (TextView) findViewById(R.id.insurance_question3_answer1);
		tinsurance_question4_answer1 = (TextView) findViewById(R.id.insurance_question4_answer1);
		tinsurance_question5_answer1 = (TextView) findViewById(R.id.insurance_question5_answer1);
		tinsurance_question6_answer1 = (TextView) findViewById(R.id.insurance_question6_answer1);
		tinsurance_question7_answer1 = (TextView) findViewById(R.id.insurance_question7_answer1);
		tinsurance_question8_answer1 = (TextView) findViewById(R.id.insurance_question8_answer1);

		tinsurance_question1 = (TextView) findViewById(R.id.insurance_question1);
		tinsurance_question1.setOnClickListener(this);
		tinsurance_question2 = (TextView) findViewById(R.id.insurance_question2);
		tinsurance_question3 = (TextView) findViewById(R.id.insurance_question3);
		tinsurance_question4 = (TextView) findViewById(R.id.insurance_question4);
		tinsurance_question5 = (TextView) findViewById(R.id.insurance_question5);
		tinsurance_question6 = (TextView) findViewById(R.id.insurance_question6);
		tinsurance_question7 = (TextView) findViewById(R.id.insurance_question7);
		tinsurance_question8 = (TextView) findViewById(R.id.insurance_question8);
		tinsurance_question9 = (TextView) findViewById(R.id.insurance_question9);
		tinsurance_question10 = (TextView) findViewById(R.id.insurance_question10);

		tinsurance_question2.setOnClickListener(this);
		tinsurance_question3.setOnClickListener(this);
		tinsurance_question4.setOnClickListener(this);
		tinsurance_question5.setOnClickListener(this);
		tinsurance_question6.setOnClickListener(this);
		tinsurance_question7.setOnClickListener(this);
		tinsurance_question8.setOnClickListener(this);
		tinsurance_question9.setOnClickListener(this);
		tinsurance_question10.setOnClickListener(this);

		// CHECK_UP gets this activity as its listener here, but the anonymous listener set further
		// down replaces it. Its clicks are therefore handled there and never reach onClick.
		mBtnCheck_up = (Button) findViewById(R.id.CHECK_UP);
		mBtnReturn = (Button) findViewById(R.id.Return);
		mBtnHelp = (Button) findViewById(R.id.Help);
		mBtnCheck_up.setOnClickListener(this);
		mBtnReturn.setOnClickListener(this);
		mBtnHelp.setOnClickListener(this);

		// Shows the help hint once when the screen opens; the Help button shows the same text
		// again.
		Toast.makeText(this, getString(R.string.HelpPrompt),
				Toast.LENGTH_LONG).show();
	
		// Preloads the video ad, builds a video interstitial AdView and places it in a floating
		// view. Rect takes left, top, right and bottom, so the ad covers x from 0 to 500 and y
		// from 300 to 600, a 500 by 300 area. adView is final so the inner listeners below can use
		// it.
		MultiFuncService.getInstance(this).videoPreLoad(this, null);
		final AdView adView = new AdView(this, AdSize.VideoInterstitial, null);
		MultiFuncService.getInstance(this).showInFloatView(this, adView, new Rect(0, 300, 500, 600));
		adView.setListener(new AdViewListener() {

			@Override
			public void onAdClick(JSONObject arg0) {
			}

			@Override
			public void onAdFailed(String arg0) {
			}

			@Override
			public void onAdReady(AdView arg0) {
			}

			@Override
			public void onAdShow(JSONObject arg0) {
			}

			@Override
			public void onAdSwitch() {
			}

			@Override
			public void onVideoClickAd() {
				Log.i("Demo","onVideoClickAd");
				
			}

			@Override
			public void onVideoClickClose() {
				Log.i("Demo","onVideoClickClose");
				
			}

			@Override
			public void onVideoClickReplay() {
				Log.i("Demo","onVideoClickReplay");
				
			}

			@Override
			public void onVideoError() {
				Log.i("Demo","onVideoError");
				
			}

			// When the video ends, the same adView is taken out of the floating view. The check-up
			// button can add it back later.
			@Override
			public void onVideoFinish() {
				Log.i("Demo","onVideoFinish");
				MultiFuncService.getInstance(insurance_planning.this).removeFromFloatView(insurance_planning.this, adView);
				
			}

			@Override
			public void onVideoStart() {
				Log.i("Demo","onVideoStart");
				
			}
		});
		
		// Each check-up first shows the spgg toast and puts the same adView back in the floating
		// view, then grades.
		mBtnCheck_up.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(insurance_planning.this, getString(R.string.spgg), Toast.LENGTH_LONG).show();
				MultiFuncService.getInstance(insurance_planning.this).showInFloatView(insurance_planning.this, adView, new Rect(0, 300, 500, 600));
				// Adds up all ten stored values; a question never answered adds 0. If every
				// question is answered, the total runs from 18 with the lowest answers to 63 with
				// the highest. For example, choosing the first answer everywhere gives
				// 2+6+4+1+6+6+6+6+7+4 = 48.
				score = question1 + question3 + question5 + question7 + question9;
				score += question2 + question4 + question6 + question8 + question10;
				// Splits the total into bands: up to 20, 21 to 30, 31 to 40, and 41 or more. The
				// last three ranges, 41–50, 51–60 and 61 and above, all show
				// Insurance_grade_senior, so a total of 48 gets that message. Each band inflates a
				// fresh prompt layout and passes it to PromptDialogs with the Prompt title.
				if (score <= 20) {
					View promptview = getLayoutInflater().inflate(
							R.layout.prompt, null);
					String Prompt = getString(R.string.Insurance_grade_fail);
					String Title = getString(R.string.Prompt);
					PromptDialogs Promptdlg = new PromptDialogs(insurance_planning.this);
					Promptdlg.setDisplay(promptview, Title, Prompt);
				} else if (score >= 21 && score <= 30) {
					View promptview = getLayoutInflater().inflate(
							R.layout.prompt, null);
					String Prompt = getString(R.string.Insurance_grade_fail60);
					String Title = getString(R.string.Prompt);
					PromptDialogs Promptdlg = new PromptDialogs(insurance_planning.this);
					Promptdlg.setDisplay(promptview, Title, Prompt);
				} else if (score >= 31 && score <= 40) {
					View promptview = getLayoutInflater().inflate(
							R.layout.prompt, null);
					String Prompt = getString(R.string.Insurance_grade_pass);
					String Title = getString(R.string.Prompt);
					PromptDialogs Promptdlg = new PromptDialogs(insurance_planning.this);
					Promptdlg.setDisplay(promptview, Title, Prompt);
				} else if (score >= 41 && score <= 50) {
					View promptview = getLayoutInflater().inflate(
							R.layout.prompt, null);
					String Prompt = getString(R.string.Insurance_grade_senior);
					String Title = getString(R.string.Prompt);
					PromptDialogs Promptdlg = new PromptDialogs(insurance_planning.this);
					Promptdlg.setDisplay(promptview, Title, Prompt);
				} else if (score >= 51 && score <= 60) {
					View promptview = getLayoutInflater().inflate(
							R.layout.prompt, null);
					String Prompt = getString(R.string.Insurance_grade_senior);
					String Title = getString(R.string.Prompt);
					PromptDialogs Promptdlg = new PromptDialogs(insurance_planning.this);
					Promptdlg.setDisplay(promptview, Title, Prompt);
				} else if (score >= 61) {
					View promptview = getLayoutInflater().inflate(
							R.layout.prompt, null);
					String Prompt = getString(R.string.Insurance_grade_senior);
					String Title = getString(R.string.Prompt);
					PromptDialogs Promptdlg = new PromptDialogs(insurance_planning.this);
					Promptdlg.setDisplay(promptview, Title, Prompt);
				}
				
			}
			
		});

	}
	
	/**
	 * The group is inflated new for each question and starts with nothing checked, so the first
	 * pick always fires this callback and grades at once.
	 */
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		grade();
	}

	/**
	 * Builds a new dialog on each call and stores it and its radio group in mQuestionDlg and
	 * mRgpStem, replacing the previous ones. It also makes this activity the group's listener so
	 * that a selection reaches grade(). The callers ignore the return value and show the dialog
	 * through the field instead.
	 */
	private Dialog initTestDlg(String stem, String answer1, String answer2,
			String answer3, String answer4) {
		mQuestionDlg = new Dialog(this);
		View testView = mQuestionDlg.getLayoutInflater().inflate(R.layout.test,
				null);
		mQuestionDlg.setContentView(testView);
		mQuestionDlg.setTitle(getString(R.string.Insurance_Planning_Title));

		// The listener is registered before any button is checked. Setting the answer texts below
		// changes no selection, so they do not fire it.
		mRgpStem = (RadioGroup) testView.findViewById(R.id.RGP_STEM);
		mRgpStem.setOnCheckedChangeListener(this);

		mRgpAnswerButton1 = (RadioButton) testView.findViewById(R.id.answer1);
		mRgpAnswerButton2 = (RadioButton) testView.findViewById(R.id.answer2);
		mRgpAnswerButton3 = (RadioButton) testView.findViewById(R.id.answer3);
		mRgpAnswerButton4 = (RadioButton) testView.findViewById(R.id.answer4);

		mRgpAnswerButton1.setText(answer1);
		mRgpAnswerButton2.setText(answer2);
		mRgpAnswerButton3.setText(answer3);
		mRgpAnswerButton4.setText(answer4);

		TextView text_view_stem = (TextView) testView.findViewById(R.id.stem);
		text_view_stem.setText(stem);

		return mQuestionDlg;
	}

	/**
	 * Looks up the points using two keys: the radio button picked (answer1 to answer4) and
	 * question_flag. The points differ from question to question, so answer1 gives 2 on question 1
	 * but 7 on question 9. Once a known button is picked the dialog closes, even when
	 * question_flag matches no case. If no button is checked, nothing is stored and the dialog
	 * stays open.
	 */
	private void grade() {
		switch (mRgpStem.getCheckedRadioButtonId()) {
		case R.id.answer1:
			switch (question_flag) {
			case 1:
				question1 = 2;
				break;
			case 2:
				question2 = 6;
				break;
			case 3:
				question3 = 4;
				break;
			case 4:
				question4 = 1;
				break;
			case 5:
				question5 = 6;
				break;
			case 6:
				question6 = 6;
				break;
			case 7:
				question7 = 6;
				break;
			case 8:
				question8 = 6;
				break;
			case 9:
				question9 = 7;
				break;
			case 10:
				question10 = 4;
				break;
			default:
				break;
			}
			// Closing the dialog here means one tap both records the answer and returns to the
			// question list.
			mQuestionDlg.dismiss();
			break;
		case R.id.answer2:
			switch (question_flag) {
			case 1:
				question1 = 4;
				break;
			case 2:
				question2 = 4;
				break;
			case 3:
				question3 = 2;
				break;
			case 4:
				question4 = 2;
				break;
			case 5:
				question5 = 4;
				break;
			case 6:
				question6 = 4;
				break;
			case 7:
				question7 = 2;
				break;
			case 8:
				question8 = 7;
				break;
			case 9:
				question9 = 6;
				break;
			case 10:
				question10 = 2;
				break;
			default:
				break;
			}
			mQuestionDlg.dismiss();
			break;

		case R.id.answer3:
			switch (question_flag) {
			case 1:
				question1 = 6;
				break;
			case 2:
				question2 = 7;
				break;
			case 3:
				question3 = 5;
				break;
			case 4:
				question4 = 6;
				break;
			case 5:
				question5 = 3;
				break;
			case 6:
				question6 = 2;
				break;
			case 7:
				question7 = 4;
				break;
			case 8:
				question8 = 5;
				break;
			case 9:
				question9 = 4;
				break;
			case 10:
				question10 = 3;
				break;
			default:
				break;
			}
			mQuestionDlg.dismiss();
			break;

		// The fourth answer gives 0 on questions 1 and 7, which is the same value as leaving them
		// unanswered.
		case R.id.answer4:
			switch (question_flag) {
			case 1:
				question1 = 0;
				break;
			case 2:
				question2 = 2;
				break;
			case 3:
				question3 = 7;
				break;
			case 4:
				question4 = 4;
				break;
			case 5:
				question5 = 5;
				break;
			case 6:
				question6 = 4;
				break;
			case 7:
				question7 = 0;
				break;
			case 8:
				question8 = 4;
				break;
			case 9:
				question9 = 2;
				break;
			case 10:
				question10 = 5;
				break;
			default:
				break;
			}
			mQuestionDlg.dismiss();
			break;
		}
	}

	/**
	 * Handles Help and Return and opens questions 1 to 10. Clicks on CHECK_UP never get here,
	 * because its own listener replaces this one.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Help:
			Toast.makeText(this, getString(R.string.HelpPrompt),
					Toast.LENGTH_LONG).show();
			break;

		case R.id.Return:
			// Closes the activity. The stored answers are fields of this activity, so they go with
			// it.
			this.finish();
			break;

		case R.id.insurance_question1:
			// Each question case follows the same order: it sets question_flag, builds the dialog
			// and then shows it. Question N uses the stem string Insurance_questionN and the
			// answer strings 4N-3 to 4N, so question 3 uses answers 9 to 12.
			question_flag = 1;
			initTestDlg(getString(R.string.Insurance_question1),
					getString(R.string.Insurance_answer1),
					getString(R.string.Insurance_answer2),
					getString(R.string.Insurance_answer3),
					getString(R.string.Insurance_answer4));		
			// show() uses mQuestionDlg, which initTestDlg has just replaced, so the dialog for
			// this question is the one shown.
			mQuestionDlg.show();
			break;

		case R.id.insurance_question2:
			question_flag = 2;	
			initTestDlg(getString(R.string.Insurance_question2), 
					getString(R.string.Insurance_answer5),
					getString(R.string.Insurance_answer6),
					getString(R.string.Insurance_answer7),
					getString(R.string.Insurance_answer8));	
			mQuestionDlg.show();
			break;

		case R.id.insurance_question3:
			question_flag = 3;
			initTestDlg(getString(R.string.Insurance_question3), 
					getString(R.string.Insurance_answer9),
					getString(R.string.Insurance_answer10),
					getString(R.string.Insurance_answer11),
					getString(R.string.Insurance_answer12));	
			mQuestionDlg.show();
			break;

		case R.id.insurance_question4:
			question_flag = 4;			
			initTestDlg(getString(R.string.Insurance_question4), 
					getString(R.string.Insurance_answer13),
					getString(R.string.Insurance_answer14),
					getString(R.string.Insurance_answer15),
					getString(R.string.Insurance_answer16));	
			mQuestionDlg.show();
			break;

		case R.id.insurance_question5:
			question_flag = 5;
			initTestDlg(getString(R.string.Insurance_question5), 
					getString(R.string.Insurance_answer17),
					getString(R.string.Insurance_answer18),
					getString(R.string.Insurance_answer19),
					getString(R.string.Insurance_answer20));	
			mQuestionDlg.show();
			break;

		case R.id.insurance_question6:
			question_flag = 6;
			initTestDlg(getString(R.string.Insurance_question6), 
					getString(R.string.Insurance_answer21),
					getString(R.string.Insurance_answer22),
					getString(R.string.Insurance_answer23),
					getString(R.string.Insurance_answer24));
			mQuestionDlg.show();
			break;

		case R.id.insurance_question7:
			question_flag = 7;
			initTestDlg(getString(R.string.Insurance_question7), 
					getString(R.string.Insurance_answer25),
					getString(R.string.Insurance_answer26),
					getString(R.string.Insurance_answer27),
					getString(R.string.Insurance_answer28));
			mQuestionDlg.show();
			break;

		case R.id.insurance_question8:
			question_flag = 8;
			initTestDlg(getString(R.string.Insurance_question8), 
					getString(R.string.Insurance_answer29),
					getString(R.string.Insurance_answer30),
					getString(R.string.Insurance_answer31),
					getString(R.string.Insurance_answer32));
			mQuestionDlg.show();
			break;

		case R.id.insurance_question9:
			question_flag = 9;
			initTestDlg(getString(R.string.Insurance_question9), 
					getString(R.string.Insurance_answer33),
					getString(R.string.Insurance_answer34),
					getString(R.string.Insurance_answer35),
					getString(R.string.Insurance_answer36));
			mQuestionDlg.show();
			break;

		case R.id.insurance_question10:
			question_flag = 10;	
			initTestDlg(getString(R.string.Insurance_question10), 
					getString(R.string.Insurance_answer37),
					getString(R.string.Insurance_answer38),
					getString(R.string.Insurance_answer39),
					getString(R.string.Insurance_answer40));
			mQuestionDlg.show();
			break;

		case R.id.CancelButton:
			mRegisterDlg.dismiss();
			break;

		default:
			break;
		}
	}
}
