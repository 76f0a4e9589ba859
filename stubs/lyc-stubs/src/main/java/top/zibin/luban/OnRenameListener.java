// Stand-in for Luban's OnRenameListener (top.zibin.luban): the name of
// the compressed file made from filePath.
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
