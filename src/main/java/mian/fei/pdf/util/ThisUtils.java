/*
 * Reads text files bundled as app assets through the application context's AssetManager, either
 * joined into one string or kept as a list of lines, and builds a fixed list of home-screen
 * entries. getHomeList calls getStringFromAssets once per entry, so each entry's text is loaded
 * from its asset file when the list is built. Read errors are printed and swallowed, so callers
 * get whatever was read before the failure, which may be empty.
 */
package mian.fei.pdf.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import mian.fei.pdf.App;
import mian.fei.pdf.entity.JieshaoModel;

public class ThisUtils {

    /**
     * Appends every line with no separator, because readLine strips line terminators; a file
     * holding "a\nb" yields "ab". A missing asset or any exception returns an empty or partial
     * string instead of throwing. Bytes are decoded with the platform default charset, since no
     * charset is passed to InputStreamReader.
     */
    public static String  getStringFromAssets(String fileName){
        StringBuffer result = new StringBuffer();
        try {
            InputStreamReader isr = new InputStreamReader(App.getContext().getAssets().open(fileName));
            BufferedReader br = new BufferedReader(isr);
            String line="";

            while ((line=br.readLine())!=null) {
                result.append(line);
            }
            br.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return   result.toString();
    }

    /**
     * Keeps each line as its own element in file order, with terminators removed, so blank lines
     * become empty strings. On failure the list holds only the lines read so far, and a missing
     * asset gives an empty list.
     */
    public static ArrayList<String>  getStringListFromAssets(String fileName){
        ArrayList<String> list=new ArrayList<>();
        try {
            InputStreamReader isr = new InputStreamReader(App.getContext().getAssets().open(fileName));
            BufferedReader br = new BufferedReader(isr);
            String line="";

            while ((line=br.readLine())!=null) {
                list.add(line);
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return   list;
    }


    /**
     * Builds nine new entries on every call, and each call reads assets f1 through f9 again. Each
     * entry pairs a literal heading with the text of one asset, in order, followed by a URL string
     * and a short label.
     */
    public static ArrayList<JieshaoModel> getHomeList() {

        ArrayList<JieshaoModel> list=new ArrayList<>();
        list.add(new JieshaoModel("史上最全PDF技巧攻略，值得收藏",ThisUtils.getStringFromAssets("f1"),"https://pics5.baidu.com/feed/f9198618367adab4e4804fd18bda4c188601e4e7.jpeg?token=2fb935933025e8b3b1241c2cfe2af825&s=2AAC7A22F999D1E94A75E1D30000A0B1","1w+阅读"));
        list.add(new JieshaoModel("超实用！防止PDF被修改的三大技巧",ThisUtils.getStringFromAssets("f2"),"https://images.example/c8162d54b180942fbab8c4ac90a29a64.png","5k+阅读"));
        list.add(new JieshaoModel("几个常用的PDF编辑技巧",ThisUtils.getStringFromAssets("f3"),"https://pics2.baidu.com/feed/a8014c086e061d9590238e18f05965d763d9cad9.jpeg?token=829aceabc35b7d3f6b61c9225f6e00a1","6k+阅读"));
        list.add(new JieshaoModel("pdf使用技巧",ThisUtils.getStringFromAssets("f4"),"https://gimg2.baidu.com/image_search/src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20171020%2Febc1654dd74642648152360a544c5cc7.png&refer=http%3A%2F%2F5b0988e595225.cdn.sohucs.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1635057789&t=05c72fa82d0d9f9f7e67edfcb0ebb3b3","3k+阅读"));
        list.add(new JieshaoModel("制作扫描版PDF电子杂志的一些技巧心得",ThisUtils.getStringFromAssets("f5"),"https://gimg2.baidu.com/image_search/src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20171020%2Febc1654dd74642648152360a544c5cc7.png&refer=http%3A%2F%2F5b0988e595225.cdn.sohucs.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1635057959&t=5c027128659f5b700601a1f85e69d3a9","1w+阅读"));
        list.add(new JieshaoModel("PDF日常功能使用大全",ThisUtils.getStringFromAssets("f6"),"https://pics6.baidu.com/feed/0b46f21fbe096b63d4eeb3727e345d40ebf8ac2d.jpeg?token=e3a359e14704b0beef82fd6c317d57dc&s=AFD22EC94A4A345B0400951B030010D3","8k+阅读"));
        list.add(new JieshaoModel("这4个实用PDF技巧，小白必学",ThisUtils.getStringFromAssets("f7"),"https://pic3.zhimg.com/v2-9ec406101f054aef94597efca00f44a2_b.jpg","3k+阅读"));
        list.add(new JieshaoModel("用电脑看pdf，如何快速用不同颜色高亮所选文字",ThisUtils.getStringFromAssets("f8"),"https://img0.baidu.com/it/u=1861912176,1261695066&fm=26&fmt=auto","2k+阅读"));
        list.add(new JieshaoModel("PDF 编辑功能｜添加文字、图片、页码、裁剪和 OCR 都在这儿了！",ThisUtils.getStringFromAssets("f9"),"https://gimg2.baidu.com/image_search/src=http%3A%2F%2F58pic.ooopic.com%2F58pic%2F14%2F41%2F51%2F24b58PICnxE.png%21%2Ffw%2F780%2Fquality%2F90%2Funsharp%2Ftrue%2Fcompress%2Ftrue&refer=http%3A%2F%2F58pic.ooopic.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1635058488&t=45aad22e5b670e80f5ab1d2683f70ea6","2k+阅读"));


        return list;
    }
}
