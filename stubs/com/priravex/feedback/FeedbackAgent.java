// Stand-in for the feedback service (its server is not rebuilt here): opens a mail draft instead.
package com.priravex.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class FeedbackAgent {
    public static void startFeedback(Activity activity, String subject) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, subject));
    }
}
