package contentserver;

import com.bazooka.networklibs.core.network.NetResponse;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.telletra.PhotoFramesCollageMaker.ui.model.Data;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's content server, which can't be had: answers AppService's two paths with
 * the categories in a folder, PhotoFrames/&lt;category&gt;/frameN.png and
 * Stickers/&lt;category&gt;/image_N.png, each with its number of images.
 * Run: ContentServer &lt;folder&gt; &lt;port&gt;
 */
public class ContentServer {
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/App/PhotoEditor/PhotoFrames/PhotoCollagePhotoEditor_BESTPHOTOEDITOR_PhotoFrames.php",
                new ListHandler(new File(folder, "PhotoFrames"), "frame\\d+\\.png"));
        server.createContext("/App/PhotoEditor/Stickers/PhotoCollagePhotoEditor_BESTPHOTOEDITOR_Stickers.php",
                new ListHandler(new File(folder, "Stickers"), "image_\\d+\\.png"));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Content server on http://127.0.0.1:" + args[1] + "/ for " + args[0]);
    }

    private static class ListHandler implements HttpHandler {
        private final File root;
        private final Pattern image;

        ListHandler(File root, String image) {
            this.root = root;
            this.image = Pattern.compile(image);
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            NetResponse<Data> response = new NetResponse<>();
            response.data = new Data();
            response.data.categories = new ArrayList<>();
            File[] folders = root.listFiles(File::isDirectory);
            if (folders != null) {
                Arrays.sort(folders);
                for (File folder : folders) {
                    Data.Category category = new Data.Category();
                    category.name = folder.getName();
                    category.count = folder.list((dir, name) -> image.matcher(name).matches()).length;
                    response.data.categories.add(category);
                }
            }
            byte[] body = new Gson().toJson(response).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
