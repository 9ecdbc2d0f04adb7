// Stand-in for j$.util.concurrent.ConcurrentHashMap, the name under which Android's D8 desugaring
// (desugar_jdk_libs) renames java.util.concurrent.ConcurrentHashMap; no served jar holds the j$
// names, so this is the JDK map under that name.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
