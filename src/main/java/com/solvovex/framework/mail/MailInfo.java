/*
 * Serializable holder for one outgoing mail, read by MailUtil when it builds and sends a message.
 * The sender and SMTP connection fields start from GlobalNames defaults unless the four-argument
 * constructor or the setters replace them. Recipients, subject, body and attachments start null.
 */
package com.solvovex.framework.mail;

import com.solvovex.framework.common.GlobalNames;

import java.io.File;
import java.io.Serializable;

public class MailInfo implements Serializable
{

    private static final long serialVersionUID = 1L;
    /* 如果有修改过，应用客户端 与 框架包发生版本不一致问题。
     */

    private File[] Attachment;

    /**
     * MailUtil sends this as a plain-text GBK body part.
     */
    private String content;

    /**
     * Optional; MailUtil sets no carbon copies when this is null.
     */
    private String[] copyTo;

    /**
     * The default sender takes the same GlobalNames value as smtpUser.
     */
    private String from = GlobalNames.MAIL_ADDRESS;

    private String smtp = GlobalNames.MAIL_SERVER;

    private String smtpUser = GlobalNames.MAIL_ADDRESS;

    private String smtpPassword = GlobalNames.MAIL_PASSWORD;

    private String subject;

    /**
     * Must be non-empty by the time MailUtil is constructed, because a null or empty array is
     * rejected there.
     */
    private String[] to;

    public MailInfo()
    {
    }

    public File[] getAttachment()
    {
        return Attachment;
    }

    public String getContent()
    {
        return content;
    }

    public String[] getCopyTo()
    {
        return copyTo;
    }

    public String getFrom()
    {
        return from;
    }

    public String getSmtp()
    {
        return smtp;
    }

    public String getSmtpPassword()
    {
        return smtpPassword;
    }

    public String getSmtpUser()
    {
        return smtpUser;
    }

    public String getSubject()
    {
        return subject;
    }

    public String[] getTo()
    {
        return to;
    }

    public void setAttachment(File[] attachment)
    {
        Attachment = attachment;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setCopyTo(String[] copyTo)
    {
        this.copyTo = copyTo;
    }

    public void setFrom(String from)
    {
        this.from = from;
    }

    public void setSmtp(String smtp)
    {
        this.smtp = smtp;
    }

    public void setSmtpPassword(String smtpPassword)
    {
        this.smtpPassword = smtpPassword;
    }

    public void setSmtpUser(String smtpUser)
    {
        this.smtpUser = smtpUser;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public void setTo(String[] to)
    {
        this.to = to;
    }

    /**
     * Overrides the four sender and connection defaults; subject, recipients and content still
     * need their setters.
     */
    public MailInfo(String from, String smtp, String smtpUser, String smtpPassword)
    {
        this.from = from;
        this.smtp = smtp;
        this.smtpUser = smtpUser;
        this.smtpPassword = smtpPassword;
    }

}
