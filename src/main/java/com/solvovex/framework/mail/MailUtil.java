/*
 * Builds a multipart MIME message from a MailInfo and sends it over authenticated SMTP. The
 * constructor does all assembly in a fixed order: the SMTP properties first, because
 * createMimeMessage opens the session from them. Next come the session, the message and the
 * multipart container, which every later setter writes into. Then come the subject, the text body,
 * the attachments and the addresses. send attaches the multipart, stamps the date and delivers the
 * message to all recipients. Each failure is wrapped in an AppException with code -130.
 */
package com.solvovex.framework.mail;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class MailUtil
{
    private MailInfo mailInfo;

    private MimeMessage mimeMsg;

    /**
     * Collects the body and attachment parts; it becomes the message content only in send.
     */
    private Multipart mp;

    /**
     * Set to the JVM-wide System properties object, so the host and auth entries written here also
     * affect other mail code in the same process.
     */
    private Properties props;

    private Session session;

    public MailUtil(MailInfo m) throws AppException
    {
        mailInfo = m;
        // Must run before createMimeMessage, which builds the session from props.
        setSmtpHost(mailInfo.getSmtp());
        createMimeMessage();
        setNeedAuth(true);
        setSubject(mailInfo.getSubject());
        // The body is added before the attachments, so it is the first part of the multipart.
        setBody(mailInfo.getContent());
        if (mailInfo.getAttachment() != null)
        {
            addFileAffix(mailInfo.getAttachment());
        }
        setFrom(mailInfo.getFrom());
        // Throws when the recipient list is null or empty, so no MailUtil is built without a
        // recipient.
        setTo(mailInfo.getTo());
        if (mailInfo.getCopyTo() != null)
        {
            setCopyTo(mailInfo.getCopyTo());
        }

    }

    /**
     * 邮件添加附件
     */
    public void addFileAffix(File filename[]) throws AppException
    {
        // Null entries are skipped; each remaining file becomes its own part after the body.
        for (int i = 0; i < filename.length; i++)
        {
            if (filename[i] != null)
            {
                String name = filename[i].getName();
                try
                {
                    // Re-encodes the name through GBK bytes with the platform default charset. The
                    // result appears only in log and error messages; the attached file name comes
                    // from the data source.
                    if (name != null && !"".equals(name))
                        name = new String(name.getBytes("gbk"));
                } catch (UnsupportedEncodingException ex)
                {
                    throw (new AppException(-130, "获取文件名称时发生错误" + ex.getMessage()));
                }

                LogHandler.saveSystemRun("增加邮件附件：" + name);
                try
                {
                    BodyPart bp = new MimeBodyPart();
                    FileDataSource fileds = new FileDataSource(filename[i]);
                    bp.setDataHandler(new DataHandler(fileds));
                    bp.setFileName(fileds.getName());
                    mp.addBodyPart(bp);
                } catch (Exception e)
                {
                    throw (new AppException(-130, "增加邮件附件：" + name + "发生错误！" + e.getMessage()));
                }
            }
        }
    }

    /**
     * 建立邮件消息
     */
    public void createMimeMessage() throws AppException
    {
        // 1. 获得邮件会话对象
        LogHandler.saveSystemRun("准备获取邮件会话对象！");
        try
        {
            // Uses props as populated so far; calling this again replaces the session, message and
            // multipart and discards any parts already added.
            session = Session.getInstance(props, null);
        } catch (Exception e)
        {
            throw (new AppException(-130, "获取邮件会话对象时发生错误！"));
        }

        LogHandler.saveSystemRun("准备创建MIME邮件对象！");
        try
        {
            mimeMsg = new MimeMessage(session);
            mp = new MimeMultipart();
        } catch (Exception e)
        {
            throw (new AppException(-130, "创建MIME邮件对象失败！" + e.getMessage()));
        }

    }

    /**
     * 发送邮件
     */
    public void send() throws AppException
    {
        try
        {
            mimeMsg.setSentDate(new Date());// 设置发信时间。
            // The multipart is attached only now, so parts added after construction are still sent
            // if they come before this call.
            mimeMsg.setContent(mp);
            // Updates headers such as Content-Type so they match the content before delivery.
            mimeMsg.saveChanges();
            LogHandler.saveSystemRun("正在发送邮件....");

            Transport transport = session.getTransport("smtp");
            try
            {
                // Connects with the host and credentials from MailInfo passed in directly.
                transport.connect(mailInfo.getSmtp(), mailInfo.getSmtpUser(), mailInfo.getSmtpPassword());
                // Delivers to every TO and CC address set on the message.
                transport.sendMessage(mimeMsg, mimeMsg.getAllRecipients());

                LogHandler.saveSystemRun("发送邮件成功！");
            } finally
            {
                // Closes only when connect succeeded, so a failed connect raises no second error
                // here.
                if (transport.isConnected())
                {
                    transport.close();
                }
            }
        } catch (Exception e)
        {
            throw (new AppException(-130, "邮件发送失败！" + e.getMessage()));
        }

    }

    /**
     * 邮件消息内容，不直接使用message的setText()
     * The main advantage of multipart messages is that each part has its own headers, which
     * may include a Content-Type.
     */
    public void setBody(String mailBody) throws AppException
    {
        LogHandler.saveSystemRun("设置邮件正文：" + mailBody);
        try
        {
            BodyPart bp = new MimeBodyPart();
            // Declares GBK as the body charset in the part's Content-Type.
            bp.setContent(mailBody, "text/plain;charset=GBK");
            mp.addBodyPart(bp);
        } catch (Exception e)
        {
            throw (new AppException(-130, "设置邮件正文时发生错误！" + e.getMessage()));
        }
    }

    /**
     * 设置抄送人
     * @param copyto String[]
     */
    public void setCopyTo(String copyto[]) throws AppException
    {
        try
        {
            // An empty array leaves CC unset; any address that cannot be parsed aborts the whole
            // call with AppException.
            if (copyto.length > 0)
            {
                int num = copyto.length;
                InternetAddress[] cc = new InternetAddress[num];
                for (int i = 0; i < num; i++)
                {
                    cc[i] = new InternetAddress(copyto[i]);
                }
                mimeMsg.setRecipients(Message.RecipientType.CC, cc);
            }
        } catch (Exception e)
        {
            throw (new AppException(-130, "设置抄送时，抄送邮箱为空" + e.getMessage()));
        }
    }

    /**
     *  设置发件人信息
     */
    public void setFrom(String from) throws AppException
    {
        LogHandler.saveSystemRun("设置发信人:" + from);
        try
        {
            mimeMsg.setFrom(new InternetAddress(from));
        } catch (Exception e)
        {
            throw (new AppException(-130, "设置发信人时出错" + e.getMessage()));
        }
    }

    /**
     * 是否进行smtp身份认证
     */
    public void setNeedAuth(boolean need)
    {
        LogHandler.saveSystemRun("设置smtp身份认证：mail.smtp.auth = " + need);
        if (props == null)
        {
            props = System.getProperties();
        }
        // Passing false only skips the entry and leaves any existing mail.smtp.auth value in the
        // shared properties.
        if (need)
        {
            props.put("mail.smtp.auth", "true");
        }
    }

    /**
     * PROPERTY: mail.smtp.host；
     * @param hostName String
     */
    public void setSmtpHost(String hostName)
    {
        LogHandler.saveSystemRun("设置系统属性：mail.smtp.host = " + hostName);
        if (props == null)
        {
            props = System.getProperties();
        }

        props.put("mail.smtp.host", hostName);
    }

    /**
     * 设置邮件主题
     */
    public void setSubject(String mailSubject) throws AppException
    {
        LogHandler.saveSystemRun("设置邮件主题：" + mailSubject);
        try
        {
            mimeMsg.setSubject(mailSubject);
        } catch (Exception e)
        {
            throw (new AppException(-130, "设置邮件主题发生错误！" + e.getMessage()));
        }
    }

    /**
     * 设置收信人。
     * @param to
     * @throws AppException
     */
    public void setTo(String[] to) throws AppException
    {
        // Checked first, so an empty list gets an explicit error instead of a message with no TO
        // recipients.
        if (to == null || to.length == 0)
        {
            throw (new AppException(-130, "设置收信邮箱时，收信邮箱为空"));
        }

        try
        {
            int num = to.length;
            InternetAddress[] tos = new InternetAddress[num];
            for (int i = 0; i < num; i++)
            {
                // One address that cannot be parsed fails the whole list, and no TO recipients are
                // set.
                tos[i] = new InternetAddress(to[i]);
            }
            mimeMsg.setRecipients(Message.RecipientType.TO, tos);
        } catch (Exception e)
        {
            throw (new AppException(-130, "设置收信邮箱时，收信邮箱为空" + e.getMessage()));
        }
    }

}
