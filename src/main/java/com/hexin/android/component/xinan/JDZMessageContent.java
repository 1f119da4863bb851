/*
 * Shows one PDF attachment whose URL arrives as the runtime parameter, with a status line that
 * moves between the STATES texts. A click either opens a file already saved in the app's external
 * pdf folder or downloads it on a background thread. The download reports progress, completion and
 * failure as handler messages, and the handler uses the static helpers to update the status line
 * and open the saved file. The folder is trimmed by modification time before each download.
 */
package com.hexin.android.component.xinan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.LongComparator;
import unnamed.PdfMessageHandler;
import unnamed.R;
import unnamed.RuntimeParam;
import unnamed.RuntimeParamView;

/**
 * 消息的PDF附件：点击下载并显示进度，下载完成后打开
 */
public class JDZMessageContent extends LinearLayout implements RuntimeParamView
{
    /** 文件夹中最多保留的附件数 */
    private static final int MAX_FILES = 10;

    /** 各下载状态的提示：0未下载，1下载中，2下载失败，3已下载 */
    private static final String[] STATES = {"点击下载", "下载中", "下载失败，点击重试", "点击打开"};

    private final PdfMessageHandler messageHandler = new PdfMessageHandler(this);
    private String url;
    private String fileName;
    private String fileDir;
    /**
     * Index into STATES; while it is 1, clicks do nothing.
     */
    private int downloadState;
    private TextView stateView;

    public JDZMessageContent(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // getExternalFilesDir can return null when external storage is unavailable, and a null
        // parent makes the path just the relative name pdf.
        fileDir = new File(context.getExternalFilesDir(null), "pdf").getPath();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        stateView = (TextView) findViewById(R.id.mc_state);
        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                open();
            }
        });
    }

    @Override
    public void parseRuntimeParam(RuntimeParam param)
    {
        url = (String) param.getValue();
        // The file name is the text after the last slash, so a URL ending in /docs/report.pdf
        // gives report.pdf, and a URL with no slash is used whole.
        fileName = url.substring(url.lastIndexOf('/') + 1);
        ((TextView) findViewById(R.id.mc_file_name)).setText(fileName);
    }

    @Override
    public void onForeground()
    {
        // Recomputed from disk on each foreground, so a download that stopped early and left only
        // a .part file shows as not downloaded.
        downloadState = new File(fileDir, fileName).exists() ? 3 : 0;
        updateStateView(this, downloadState);
    }

    /**
     * 已在文件夹中则打开（1），否则下载
     */
    private void open()
    {
        if (downloadState == 1)
        {
            return;
        }
        // The disk is checked again rather than trusting downloadState, so a file saved since
        // onForeground opens at once through message 1.
        if (new File(fileDir, fileName).exists())
        {
            messageHandler.sendEmptyMessage(1);
            return;
        }
        // The state is set before the thread starts, so a second click during the download returns
        // early.
        setDownloadState(this, 1);
        updateStateView(this, 1);
        new Thread()
        {
            @Override
            public void run()
            {
                download();
            }
        }.start();
    }

    /**
     * 下载到文件夹：3进度，2完成，4失败
     */
    private void download()
    {
        try
        {
            // mkdirs does nothing when the folder exists; removeOldest runs before the new file is
            // written so the new file has room.
            new File(fileDir).mkdirs();
            removeOldest();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Stored as a float so the percentage below uses float division; 512 bytes done of
            // 2048 gives 51200 / 2048 = 25.0.
            float total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            // Bytes go to a .part file that is renamed only after the whole body is read, so a
            // file under the final name appears only after a complete read.
            File part = new File(fileDir, fileName + ".part");
            OutputStream out = new FileOutputStream(part);
            byte[] buffer = new byte[4096];
            long done = 0;
            // Loops until read returns -1 at end of stream, sending one progress message per
            // chunk.
            for (int n; (n = in.read(buffer)) > 0; )
            {
                out.write(buffer, 0, n);
                done += n;
                messageHandler.obtainMessage(3, done * 100 / total).sendToTarget();
            }
            out.close();
            in.close();
            part.renameTo(new File(fileDir, fileName));
            messageHandler.sendEmptyMessage(2);
        }
        catch (IOException e)
        {
            // Sends message 4 with text naming the file; downloadState is not changed here.
            messageHandler.obtainMessage(4, "附件下载失败：" + fileName).sendToTarget();
        }
    }

    /**
     * 文件夹满时按修改时间删除最旧的附件
     */
    private void removeOldest()
    {
        File[] files = new File(fileDir).listFiles();
        // Nothing is removed while the folder holds fewer than MAX_FILES entries, .part files
        // included.
        if (files == null || files.length < MAX_FILES)
        {
            return;
        }
        List times = new ArrayList();
        for (File f : files)
        {
            times.add(f.lastModified());
        }
        Collections.sort(times, new LongComparator(this));
        // With 12 files the cut-off is the time at index 12 - 10 + 1 = 3 of the sorted list, and
        // every file modified strictly earlier is deleted; in ascending order with distinct times
        // that removes three and leaves nine, so the new download makes ten.
        long oldestKept = (Long) times.get(files.length - MAX_FILES + 1);
        for (File f : files)
        {
            if (f.lastModified() < oldestKept)
            {
                f.delete();
            }
        }
    }

    public static void openDownloadedFile(JDZMessageContent content)
    {
        // Builds the same path that download renames the finished file into.
        content.openPdfFile(content.fileDir + File.separator + content.fileName);
    }

    public static void setDownloadState(JDZMessageContent content, int state)
    {
        content.downloadState = state;
    }

    public static void updateStateView(JDZMessageContent content, int state)
    {
        // state must be 0 to 3, the index range of STATES.
        content.stateView.setText(STATES[state]);
    }

    /**
     * @param progress 百分比
     */
    public static void updateProgress(JDZMessageContent content, float progress)
    {
        // The percentage is truncated, so 99.9 shows as 99%.
        content.stateView.setText(STATES[1] + " " + (int) progress + "%");
    }

    public static String getFileDir(JDZMessageContent content)
    {
        return content.fileDir;
    }

    public static String getFileName(JDZMessageContent content)
    {
        return content.fileName;
    }

    public void openPdfFile(String path)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file URI and the PDF MIME type let an installed PDF viewer handle the intent.
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
        // NEW_TASK is needed because the view's context is not guaranteed to be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
