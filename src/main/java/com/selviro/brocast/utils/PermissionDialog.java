/*
 * Builds its layout in code: a message listing the denied permissions sits above a right-aligned
 * row holding a cancel button and a button that opens this app's system settings page. Each button
 * dismisses the dialog before notifying the optional listener.
 */
package com.selviro.brocast.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 权限被拒后的提示：列出被拒的权限，可去系统设置打开
 */
public class PermissionDialog extends Dialog {

    public interface PermissionListener {
        void onConfirm();

        void onCancel();
    }

    public PermissionDialog(final Context context, int themeResId, final PermissionListener listener, List<String> deniedPermissions) {
        super(context, themeResId);
        // Converts 20 dp to pixels (for example 40 px at density 2.0) and uses it for all four
        // sides.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        StringBuilder sb = new StringBuilder("请在设置中允许以下权限：");
        if (deniedPermissions != null) {
            for (String permission : deniedPermissions) {
                // Only the text after the last dot is shown, so "android.permission.CAMERA"
                // becomes "CAMERA"; a name with no dot is shown whole, since lastIndexOf gives -1
                // and the substring starts at 0.
                sb.append('\n').append(permission.substring(permission.lastIndexOf('.') + 1));
            }
        }
        message.setText(sb);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        Button settings = new Button(context);
        settings.setText("去设置");
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The package: Uri selects this app's details screen in system settings.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                // NEW_TASK lets startActivity work when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // onConfirm runs right after the settings screen is launched, so the listener
                // learns only that settings were opened, not what the user changed there.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        buttons.addView(cancel);
        buttons.addView(settings);
        root.addView(buttons);
        setContentView(root);
    }
}
