/*
 * Shows the outcome of SubmitApplyTask through the submitting task's component. It hides progress,
 * then shows a fixed success text when status is positive, or the server's message otherwise.
 */
package unnamed;

/**
 * 在主线程中展示提交申请结果
 */
class SubmitResultTask implements Runnable
{

    /** 状态，大于0表示提交成功，否则表示失败 */
    final int status;

    /** 错误信息 */
    final String returnMsg;

    /** 所属任务 */
    final SubmitApplyTask task;

    SubmitResultTask(final SubmitApplyTask task, final int status,
            final String returnMsg)
    {
        this.task = task;
        this.status = status;
        this.returnMsg = returnMsg;
    }

    @Override
    public void run()
    {
        UserManager.getInstance().dismissProgress();
        // status大于0表示“提交成功”；
        // 否则表示提交出现问题，具体的错误信息作为告警信息展示
        if (this.status > 0)
        {
            // true is passed only with the success text. For example, status 0 or -1 shows
            // returnMsg with false.
            this.task.activity.showMsgDialog("您的申请已经发送成功，申请通过后体验卡号和密码将发送到您的手机", true);
        }
        else
        {
            this.task.activity.showMsgDialog(this.returnMsg, false);
        }
    }

}
