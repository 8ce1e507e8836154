/*
 * Handles clicks on the article detail screen, with action choosing the behavior. Actions 0–3 are
 * the buttons of the popup built by action 4; 5 and 6 step backward and forward through
 * articleIds; 7 reloads the current article; 8 prepares or toggles audio. Any other value, 9 among
 * them for the popup label, shares the article. Actions 0, 1, 3 and the default dismiss
 * loadingDialog, so action 4 must have created it first. articleId is a String compared with the
 * int ids by their decimal text.
 */
package app.telrerix.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velbenia.telrerix.R;
import com.velbenia.telrerix.TelrerixDetail;

import config.Config;
import colors.ColorResolver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values above 8 take the default share.
     */
    public final int action;
    public final TelrerixDetail detail;

    public DetailClickListener(TelrerixDetail telrerixDetail, int action) {
        this.action = action;
        this.detail = telrerixDetail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentAction = this.action;
        TelrerixDetail telrerixDetail = this.detail;
        switch (currentAction) {
            case 0:
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // Subject is the app name; the body is the share text and the Url string
                    // separated by a blank line.
                    intent.putExtra("android.intent.extra.SUBJECT", telrerixDetail.getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", telrerixDetail.getString(R.string.ShareAppText) + "\n\n" + telrerixDetail.getString(R.string.Url));
                    // The dialog is dismissed before the chooser starts; any exception here,
                    // including a null loadingDialog, is swallowed and the click does nothing.
                    telrerixDetail.loadingDialog.dismiss();
                    telrerixDetail.startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                Uri parse = Uri.parse(telrerixDetail.getString(R.string.GooglePlayUrl) + telrerixDetail.getApplicationContext().getPackageName());
                // The fallback intent carries the no-history, new-document and multiple-task
                // flags; the first attempt uses none.
                Intent webIntent = new Intent("android.intent.action.VIEW", parse).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    telrerixDetail.loadingDialog.dismiss();
                    // If no app handles the store link, the web page opens instead.
                    telrerixDetail.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(telrerixDetail.getString(R.string.AppStorePlayUrl) + telrerixDetail.getApplication().getPackageName())));
                    return;
                } catch (ActivityNotFoundException unused2) {
                    telrerixDetail.startActivity(webIntent);
                    return;
                }
            case 2:
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("market://search?q=pub:Sample+Publisher"));
                // Without a store app the search is skipped; the dialog closes either way.
                try {
                    telrerixDetail.startActivity(intent2);
                } catch (ActivityNotFoundException unused5) {
                }
                telrerixDetail.loadingDialog.dismiss();
                return;
            case 3:
                telrerixDetail.loadingDialog.dismiss();
                return;
            case 4:
                // A new Dialog replaces loadingDialog on each click, so the other actions dismiss
                // only the most recent one.
                telrerixDetail.loadingDialog = new Dialog(telrerixDetail);
                telrerixDetail.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // No title and a transparent window background leave only the layout's own views
                // visible.
                telrerixDetail.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                telrerixDetail.loadingDialog.setContentView(R.layout.layout_popup);
                telrerixDetail.loadingDialog.show();
                ((TextView) telrerixDetail.loadingDialog.findViewById(R.id.TV_Error)).setText("ఆర్టికల్ వివరాలు షేర్ చేయండి");
                // The label set above is itself clickable and runs action 9, the default branch
                // that shares the article.
                telrerixDetail.loadingDialog.findViewById(R.id.TV_Error).setOnClickListener(new DetailClickListener(telrerixDetail, 9));
                // Each popup button gets its own listener bound to the same detail: Yes shares the
                // app, Cancel opens the store page, Review searches the store, Close only
                // dismisses.
                telrerixDetail.loadingDialog.findViewById(R.id.LL_Yes).setOnClickListener(new DetailClickListener(telrerixDetail, 0));
                telrerixDetail.loadingDialog.findViewById(R.id.LL_Cancel).setOnClickListener(new DetailClickListener(telrerixDetail, 1));
                telrerixDetail.loadingDialog.findViewById(R.id.LL_Review).setOnClickListener(new DetailClickListener(telrerixDetail, 2));
                telrerixDetail.loadingDialog.findViewById(R.id.LL_Close).setOnClickListener(new DetailClickListener(telrerixDetail, 3));
                return;
            case 5:
                try {
                    // Linear search for the current id; when nothing matches, the loop ends and
                    // the click changes nothing.
                    int index = 0;
                    while (true) {
                        int[] articleIds = telrerixDetail.articleIds;
                        if (index < articleIds.length) {
                            if (String.valueOf(articleIds[index]).equals(telrerixDetail.articleId)) {
                                // For ids {10,20,30} and current "20", index 1 loads 10. At index
                                // 0, index - 1 is -1, the array access throws before articleId
                                // changes, and the catch below makes the click a no-op.
                                telrerixDetail.articleId = String.valueOf(telrerixDetail.articleIds[index - 1]);
                                telrerixDetail.fetchArticle(telrerixDetail.articleId);
                                // Landing on the first entry disables Previous. Next is enabled
                                // again, since a later entry exists.
                                if (index - 1 == 0) {
                                    telrerixDetail.prevBtn.setEnabled(false);
                                    telrerixDetail.prevBtn.setColorFilter(ColorResolver.getColor(telrerixDetail, R.color.GrayDisabled), PorterDuff.Mode.SRC_IN);
                                }
                                telrerixDetail.forwardBtn.setEnabled(true);
                                telrerixDetail.forwardBtn.setColorFilter(ColorResolver.getColor(telrerixDetail, R.color.BaseColor), PorterDuff.Mode.SRC_IN);
                                return;
                            } else {
                                index++;
                            }
                        } else {
                            return;
                        }
                    }
                } catch (Exception unused3) {
                    return;
                }
            case 6:
                try {
                    int index2 = 0;
                    while (true) {
                        int[] articleIds2 = telrerixDetail.articleIds;
                        if (index2 < articleIds2.length) {
                            if (String.valueOf(articleIds2[index2]).equals(telrerixDetail.articleId)) {
                                // At the last index, index2 + 1 is past the end; the access throws
                                // before articleId changes, and the catch returns silently.
                                telrerixDetail.articleId = String.valueOf(telrerixDetail.articleIds[index2 + 1]);
                                telrerixDetail.fetchArticle(telrerixDetail.articleId);
                                // Example: with ids {10,20,30} and current "20", the step loads
                                // 30. 2 equals length-1, so Next is disabled. Previous is enabled
                                // again.
                                if (index2 + 1 == telrerixDetail.articleIds.length - 1) {
                                    telrerixDetail.forwardBtn.setEnabled(false);
                                    telrerixDetail.forwardBtn.setColorFilter(ColorResolver.getColor(telrerixDetail, R.color.GrayDisabled), PorterDuff.Mode.SRC_IN);
                                }
                                telrerixDetail.prevBtn.setEnabled(true);
                                telrerixDetail.prevBtn.setColorFilter(ColorResolver.getColor(telrerixDetail, R.color.BaseColor), PorterDuff.Mode.SRC_IN);
                                return;
                            } else {
                                index2++;
                            }
                        } else {
                            return;
                        }
                    }
                } catch (Exception unused4) {
                    return;
                }
            case 7:
                Config.handleViewClick(view);
                // Reloads by appending articleId as the articleid query value of a fixed content
                // URL and passing it to loadFromUrl.
                telrerixDetail.loadFromUrl("http://content.example/TCPContent/ContentTe/Values?articleid=" + telrerixDetail.articleId);
                return;
            case 8:
                Config.handleViewClick(view);
                // pos counts clicks: at pos 0, MediaPlaybackTask action 1 prepares the audio on a
                // one-thread executor, and later clicks toggle pause and play. shutdown lets the
                // queued task finish and then frees the thread.
                if (telrerixDetail.pos == 0) {
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new MediaPlaybackTask(telrerixDetail, 1));
                    executor.shutdown();
                } else {
                    MediaPlayer mediaPlayer = telrerixDetail.mediaPlayer;
                    // From the second click on, mediaPlayer must be non-null.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.start();
                    }
                }
                // pos grows on every click, so only the first click starts preparation.
                telrerixDetail.pos++;
                return;
            default:
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.setType("text/plain");
                // Shares title, summary, app share text and Url, each separated by a blank line;
                // the subject is the title alone.
                String shareText = telrerixDetail.articleTitle + "\n\n" + telrerixDetail.articleSummary + "\n\n" + telrerixDetail.getString(R.string.ShareAppText) + "\n\n" + telrerixDetail.getString(R.string.Url);
                intent3.putExtra("android.intent.extra.SUBJECT", telrerixDetail.articleTitle);
                intent3.putExtra("android.intent.extra.TEXT", shareText);
                telrerixDetail.loadingDialog.dismiss();
                telrerixDetail.startActivity(Intent.createChooser(intent3, "Share via"));
                return;
        }
    }
}
