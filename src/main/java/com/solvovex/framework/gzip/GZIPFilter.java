/*
 * Buffers the downstream response and writes it to the client either unchanged or gzip-compressed.
 * When the static enable flag is off, the request passes straight through. Otherwise a
 * GenericResponseWrapper captures everything the chain writes, and the captured bytes are then
 * sent raw for an empty body, an include dispatch or a client without gzip in Accept-Encoding, and
 * compressed in every other case. Compression sets Content-Encoding and the compressed
 * Content-Length, and can log size statistics to the servlet context.
 */
package com.solvovex.framework.gzip;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import javax.servlet.FilterChain;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>Title: GZIPFilter</p>
 * <p>Description: compresses responses with gzip when the client accepts it</p>
 */
public class GZIPFilter extends GenericFilter {
    public static final String ACCEPT_ENCODING = "Accept-Encoding";
    public static final String CONTENT_ENCODING = "Content-Encoding";

    /* protected methods
     * -------------------------------------------------------------------- */

    protected boolean acceptsGzip(HttpServletRequest req) {
        // Substring test over every Accept-Encoding value, so "gzip, deflate" matches, as does any
        // value that merely contains the text.
        return headerContains(req, ACCEPT_ENCODING, "gzip");
    }

    protected byte[] compressData(byte[] bytes) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream gstream = new GZIPOutputStream(baos);

        gstream.write(bytes);
        gstream.flush();
        // Closing finishes the gzip stream and writes its trailer into baos; reading baos before
        // this would give an incomplete stream.
        gstream.close();

        if (isLoged()) {
            StringBuffer stats = new StringBuffer(bytes.length + "");

            stats.append(" / " + baos.size());
            stats.append(" / " + (bytes.length - baos.size()));

            // For example, 1000 input bytes compressed to 250 log as "1000 / 250 / 750 / 25%"; the
            // guard keeps an empty input from dividing by zero.
            if (bytes.length > 0) {
                stats.append(" / " +
                        (int) ((double) baos.size() / (double) bytes.length * 100) + "%");
            } else {
                stats.append(" / NaN");
            }

            getFilterConfig().getServletContext().log(
                    "GZIPFilter: Original / GZip / Saved / Ratio: " + stats);
        }

        return baos.toByteArray();
    }

    @Override
    public void doFilterInternal(HttpServletRequest req, HttpServletResponse res,
                                 FilterChain chain) throws IOException, ServletException {
        if (!isEnabled()) {
            chain.doFilter(req, res);
        } else {
            // Vary is added before the decision below, so responses sent raw also tell caches that
            // the body depends on Accept-Encoding.
            res.addHeader("Vary", ACCEPT_ENCODING);

            GenericResponseWrapper wrapper = new GenericResponseWrapper(res);
            chain.doFilter(req, wrapper);

            OutputStream output = res.getOutputStream();
            byte[] bytes = wrapper.getData();

            if (isCached(wrapper) || isIncluded(req) || !acceptsGzip(req)) {
                output.write(bytes);
            } else {
                byte[] gzip = compressData(bytes);
                // Headers are set before any compressed byte reaches the real stream, since they
                // cannot change once the response is committed.
                res.setHeader(CONTENT_ENCODING, "gzip");
                res.setContentLength(gzip.length);
                output.write(gzip);
            }

            // The real stream is closed here, so nothing after this filter can add to the body.
            output.flush();
            output.close();
        }
    }

    protected boolean isCached(GenericResponseWrapper resw) {
        return (resw.getData().length <= 0);
    }

    protected boolean isEnabled() {
        return GZIPFilterNames.enableCompress;
    }

    protected boolean isIncluded(ServletRequest req) {
        // The servlet container sets this attribute on a request dispatched through
        // RequestDispatcher.include.
        return (String) req.getAttribute("javax.servlet.include.request_uri") != null;
    }

    protected boolean isLoged() {
        return GZIPFilterNames.logStats;
    }

    @Override
    public void printBanner(ServletContext context) {
        // Called from GenericFilter.init, so the flag values shown are those at filter start-up.
        context.log("$Id: GZIPFilter.java,v 1.15 2005/03/12 01:52:29 builder Exp $");
        context.log("\tGZIPFilter.Enabled: " + isEnabled());
        context.log("\tGZIPFilter.LogStats: " + isLoged());
    }
}
