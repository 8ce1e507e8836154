package handlers;

import android.content.Intent;
import android.view.View;

import com.velbenia.telrerix.MainActivity;
import com.velbenia.telrerix.QuizListActivity;

/** Action 9: the quiz screen's back button, which opens the main menu as the article list's does. */
public final class ActionClickListener implements View.OnClickListener {
    public final QuizListActivity activity;
    public final int action;

    public ActionClickListener(QuizListActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
