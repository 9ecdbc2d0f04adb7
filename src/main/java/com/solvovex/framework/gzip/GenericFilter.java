/*
 * Base for HTTP-only filters: init keeps the FilterConfig and prints the subclass banner, and
 * doFilter casts to the HTTP types and hands the call to doFilterInternal.
 */
package com.solvovex.framework.gzip;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class GenericFilter implements Filter {
  private FilterConfig config;

  public void destroy() {
    config = null;
  }

  public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
      throws IOException, ServletException {
    // A non-HTTP request or response makes this cast throw ClassCastException.
    doFilterInternal((HttpServletRequest) req, (HttpServletResponse) res, chain);
  }

  public FilterConfig getFilterConfig() {
    return config;
  }

  public void init(FilterConfig cfg) {
    config = cfg;
    // The config is stored first, so printBanner can already use getFilterConfig.
    printBanner(cfg.getServletContext());
  }

  public void setFilterConfig(FilterConfig cfg) {
    init(cfg);
  }

  /**
   * Case-sensitive substring match against each value of the header; a missing header gives an
   * empty enumeration and so false.
   */
  protected boolean headerContains(HttpServletRequest req, String name, String value) {
    Enumeration en = req.getHeaders(name);

    while (en.hasMoreElements()) {
      if (((String) en.nextElement()).indexOf(value) != -1) return true;
    }

    return false;
  }

  public abstract void doFilterInternal(HttpServletRequest req, HttpServletResponse res,
                                        FilterChain chain) throws IOException, ServletException;

  public abstract void printBanner(ServletContext context);
}
