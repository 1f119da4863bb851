/*
 * Main-thread handler that drives the PDF download view of JDZMessageContent from worker messages.
 * what 1 opens an already downloaded file. what 2 sets state 3, refreshes the view and opens the
 * file built from the component's directory, the path separator and the file name. what 3 passes a
 * progress value from obj, and what 4 shows an optional failure text and sets state 2.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hexin.android.component.xinan.JDZMessageContent;

import java.io.File;

/**
 * 为JDZMessageContent中的消息的Handler
 */
public class PdfMessageHandler extends Handler
{

    /** 所属组件 */
    final JDZMessageContent content;

    /**
     * @param content 所属组件
     */
    public PdfMessageHandler(final JDZMessageContent content)
    {
        this.content = content;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if (msg.what == 1)
        {
             JDZMessageContent.openDownloadedFile(this.content);
        } else if (msg.what == 2)// 下载成功
        {
            JDZMessageContent.setDownloadState(this.content, 3);
            JDZMessageContent.updateStateView(this.content, 3);
            this.content.openPdfFile(JDZMessageContent.getFileDir(this.content)
                    + File.separator + JDZMessageContent.getFileName(this.content));
        } else if (msg.what == 3)// 下载进度数据
        {
            // 获取下载进度的百分比
            float progress = (Float) msg.obj;
            JDZMessageContent.updateProgress(this.content, progress);
        } else if (msg.what == 4)// 下载失败
        {
            String fileDownLoadFailed = (String) msg.obj;
            if (fileDownLoadFailed != null)
            {
                ToastUtil.make(this.content.getContext(),fileDownLoadFailed,
                        2000,
                        4).show();
            }
            JDZMessageContent.setDownloadState(this.content, 2);
            JDZMessageContent.updateStateView(this.content, 2);
        }

    }

}
