package search;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Site;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.HttpClient;

/** Asks sites for a keyword over HTTP and keeps the titles they answer. */
public final class SearchRepo {

    public final List<String> results = new CopyOnWriteArrayList<>();

    /** GETs the site's api with wd=keyword and quick=flag; the answer is a JSON array of titles. */
    public void search(Site site, String keyword, boolean quick) throws Exception {
        String url = site.api + "?wd=" + URLEncoder.encode(keyword, StandardCharsets.UTF_8) + "&quick=" + quick;
        String body = new HttpClient().httpGetSimple(url).string();
        results.addAll(Arrays.asList(App.instance.gson.fromJson(body, String[].class)));
    }
}
