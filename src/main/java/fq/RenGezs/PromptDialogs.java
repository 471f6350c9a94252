/*
 * Bottom-anchored dialog that shows a caller-supplied layout with a title and a message, blurs
 * what lies behind it and closes on back or an outside touch.
 */
package fq.RenGezs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

class PromptDialogs extends Dialog {
	private Window	window	=	null;

	public PromptDialogs(Context context){
		super(context);
	}
	public void setDisplay(View v, String title,String Prompt){
		this.setContentView(v);
		setProperty();
		this.setTitle(title);
		// v must contain a view with id PromptText, since the message is set on it.
		TextView text_view = (TextView)findViewById(R.id.PromptText);
		text_view.setText(Prompt);
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		this.show();	
	}	
	public void   setProperty(){
		window	=  getWindow();
		WindowManager.LayoutParams wl	=  window.getAttributes();
		window.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		wl.x = 0;
		// With Gravity.BOTTOM, y is an offset upward from the bottom edge of the screen.
		wl.y = 180;								// y   左下角（0,0）,向上为正
		wl.alpha = 1.0f;
		wl.gravity = Gravity.BOTTOM;
		window.setAttributes(wl);
	}
}
