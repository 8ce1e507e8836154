/*
 * Turns a tap on a list row into navigation. The tapped row supplies an id from an image view's
 * tag, and the screen taken from source.target starts the next activity. Every kind other than 4
 * takes the quiz branch, so source.target must be a QuizListActivity there or the cast throws.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.velbenia.telrerix.QuizListActivity;
import com.velbenia.telrerix.TelrerixDetail;
import com.velbenia.telrerix.TelrerixList;

import app.task.DispatchRunnable;

/** A list row tapped: kind 4 an article row (opens the detail screen), 3 a quiz row (opens its QuizURL). */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final DispatchRunnable source;
    public final int kind;

    public ItemClickListener(DispatchRunnable source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 4) {
            TelrerixList list = (TelrerixList) source.target;
            // The row image carries the article id as its tag.
            String articleId = (String) view.findViewById(com.velbenia.telrerix.R.id.IV_Image).getTag();
            Intent intent = new Intent(list, TelrerixDetail.class);
            intent.putExtra("ArticleID", articleId);
            // The detail screen receives the list's whole id array together with the tapped
            // position, not only the single id.
            intent.putExtra("ArrayArticleIDs", list.articleIds);
            intent.putExtra("SelectedIndex", position);
            intent.putExtra("ArticleTypeIDForDetail", "0");
            list.startActivity(intent);
        } else {
            QuizListActivity quizList = (QuizListActivity) source.target;
            String quizUrl = (String) view.findViewById(com.velbenia.telrerix.R.id.IV_Quiz_Image).getTag();
            // Uri.parse throws on a null string, so every quiz row image needs its URL set as its
            // tag.
            quizList.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(quizUrl)));
        }
    }
}
