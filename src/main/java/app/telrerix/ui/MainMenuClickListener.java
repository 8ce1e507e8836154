/*
 * Handles the main screen's menu buttons and exit dialog, choosing by action. Actions 0–2 call
 * maybeShowAd and then open the detail screen, the article list or the quiz list; 3 shares the
 * app, 4 opens its store page and 5 starts an email. Action 6 dismisses the exit dialog and goes
 * back, and any other value only dismisses it. Actions 0–5 first pass the view to
 * Config.handleViewClick.
 */
package app.telrerix.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.velbenia.telrerix.MainActivity;
import com.velbenia.telrerix.QuizListActivity;
import com.velbenia.telrerix.R;
import com.velbenia.telrerix.TelrerixDetail;
import com.velbenia.telrerix.TelrerixList;

import config.Config;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Config.handleViewClick(view);
                MainActivity mainActivity = this.activity;
                MainActivity.maybeShowAd(mainActivity);
                Intent intent = new Intent(mainActivity, (Class<?>) TelrerixDetail.class);
                // Opens a fixed article, id 157 with type 1; both extras go as strings, not ints.
                intent.putExtra("ArticleID", String.valueOf(157));
                intent.putExtra("ArticleTypeIDForDetail", String.valueOf(1));
                mainActivity.startActivity(intent);
                return;
            case 1:
                Config.handleViewClick(view);
                MainActivity mainActivity2 = this.activity;
                MainActivity.maybeShowAd(mainActivity2);
                mainActivity2.startActivity(new Intent(mainActivity2, (Class<?>) TelrerixList.class));
                return;
            case 2:
                Config.handleViewClick(view);
                MainActivity mainActivity3 = this.activity;
                MainActivity.maybeShowAd(mainActivity3);
                mainActivity3.startActivity(new Intent(mainActivity3, (Class<?>) QuizListActivity.class));
                return;
            case 3:
                Config.handleViewClick(view);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                MainActivity mainActivity4 = this.activity;
                Resources resources = mainActivity4.getResources();
                intent2.putExtra("android.intent.extra.SUBJECT", resources.getString(R.string.app_name));
                // Body is the share text and the Url string separated by a blank line.
                intent2.putExtra("android.intent.extra.TEXT", resources.getString(R.string.ShareAppText) + "\n\n" + resources.getString(R.string.Url));
                mainActivity4.startActivity(Intent.createChooser(intent2, "Share via..."));
                return;
            case 4:
                Config.handleViewClick(view);
                MainActivity mainActivity5 = this.activity;
                Resources resources2 = mainActivity5.getResources();
                Uri parse = Uri.parse(resources2.getString(R.string.GooglePlayUrl) + mainActivity5.getPackageName());
                // Both URIs append this app's package name to a base URL from string resources;
                // only the fallback webIntent carries flags.
                Intent webIntent = new Intent("android.intent.action.VIEW", parse).addFlags(1208483840);
                // Without a store app the store's web page opens instead.
                try {
                    mainActivity5.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(resources2.getString(R.string.AppStorePlayUrl) + mainActivity5.getPackageName())));
                    return;
                } catch (ActivityNotFoundException unused) {
                    mainActivity5.startActivity(webIntent);
                    return;
                }
            case 5:
                Config.handleViewClick(view);
                MainActivity mainActivity6 = this.activity;
                Resources resources3 = mainActivity6.getResources();
                Intent intent3 = new Intent("android.intent.action.SENDTO");
                // Each part of the mailto URI goes through Uri.encode, so an app name with spaces
                // or & keeps the query intact; the body is empty.
                intent3.setData(Uri.parse("mailto:" + Uri.encode("contact@mail.example") + "?subject=" + Uri.encode(resources3.getString(R.string.app_name)) + "&body=" + Uri.encode("")));
                mainActivity6.startActivity(Intent.createChooser(intent3, "Send mail..."));
                return;
            case 6:
                MainActivity mainActivity7 = this.activity;
                // exitDialog must exist before action 6 or any higher value is used.
                mainActivity7.exitDialog.dismiss();
                MainActivity.goBack(mainActivity7);
                return;
            default:
                this.activity.exitDialog.dismiss();
                return;
        }
    }
}
