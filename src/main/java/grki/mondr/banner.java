/*
 * Shows a long toast, then a dialog whose body is an image loaded from the app's assets. The
 * dialog has a neutral button that only closes it and a positive button that opens a Telegram link
 * through a VIEW intent. The link listener keeps the context that create passes in when it builds
 * the dialog.
 */
package grki.mondr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class banner {
    static class TelegramLinkListener implements DialogInterface.OnClickListener {
        private final Context context;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            context.startActivity(
                new Intent("android.intent.action.VIEW", 
                    Uri.parse(new String("https://t.me/examplechannel"))));
        }

        TelegramLinkListener(Context context) {
            this.context = context;
        }
    }

    static class DismissListener implements DialogInterface.OnClickListener {
        /**
         * The empty body still closes the dialog, since AlertDialog buttons dismiss it after their
         * listener runs.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    public static void create(Context context) {
        Toast.makeText(context, new String("DEMOSITE.EXAMPLE"), Toast.LENGTH_LONG).show();

        ImageView imageView = new ImageView(context);
        // Try-with-resources closes the asset stream even if decoding fails; on IOException the
        // trace is printed and the dialog shows an empty ImageView.
        try (InputStream in = context.getAssets().open(
                    new String("res/drawable/shrek_bg.jpg")
                )) {
            Drawable bg = Drawable.createFromStream(
                in, null
            );
            imageView.setImageDrawable(bg);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Lets the view resize to keep the image's aspect ratio.
        imageView.setAdjustViewBounds(true);
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setView(imageView);
        dialog.setNeutralButton(
            new String("😠 إلغاء 😠"), 
            new DismissListener())
        .setPositiveButton(
            new String("😍 إضغط هنا 😍"), 
            new TelegramLinkListener(context));
        // The context must be able to host a dialog, such as an Activity.
        dialog.show();
    }
}
