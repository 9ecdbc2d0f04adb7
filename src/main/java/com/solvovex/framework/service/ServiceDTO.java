/*
 * Serializable bean that carries four strings, name, QName, path and serviceName, through plain
 * getters and setters; nothing validates or derives them, and a new instance holds nulls.
 */
package com.solvovex.framework.service;

import java.io.Serializable;

public class ServiceDTO  implements Serializable 
{
  /**
   * Fixed so serialized instances stay readable after compatible changes to the class.
   */
  private static final long serialVersionUID = -1768935672224423433L;
  private String name;
  private String QName;
  private String path;
  private String serviceName;
  public ServiceDTO()
  {
	  
  }
  public String getName() {
    return name;
  }
  public String getPath() {
    return path;
  }
  public String getQName() {
    return QName;
  }
  public String getServiceName() {
    return serviceName;
  } 
  public void setName(String name) {
    this.name = name;
  }
  public void setPath(String path) {
    this.path = path;
  }
  public void setQName(String QName) {
    this.QName = QName;
  }
  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }
}
