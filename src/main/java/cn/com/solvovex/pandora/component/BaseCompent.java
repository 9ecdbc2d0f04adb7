package cn.com.solvovex.pandora.component;

/**
 * 宿主应用交给 PandoraWeb.init 的组件的共同类型
 */
public interface BaseCompent {
}
