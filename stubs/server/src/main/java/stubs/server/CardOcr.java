/*
 * Answers the OCR route by taking the last uploaded file part, or else the base64 field "image",
 * and running tesseract on it. The recognised lines are then sorted into card fields. Each failure
 * gets its own nonzero ret: an image that is empty or not base64, a tesseract run that fails or
 * times out, and a card with no text. The language list is asked of tesseract once and kept for
 * the life of the process.
 */
package stubs.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StandInServer.Req;

/**
 * Part of the stand-in for the app's backend server (see StandInServer): the business-card OCR
 * call (the path of URLS.OCR_BCOCR). The card image (form field "image", base64, or a file part)
 * goes to Debian's tesseract with the languages installed; the recognised lines become the card
 * fields, in the response shape OcrCallback reads into BCOCRBean:
 * {ret:0, msg:"ok", data:{item_list:[{item, itemstring, itemconf}]}}. No text gives ret != 0.
 */
final class CardOcr {

    static final String TESSERACT = "/usr/bin/tesseract";

    static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    static final Pattern MOBILE = Pattern.compile("(?:\\+?86[- ]?)?(1[3-9][0-9][- ]?[0-9]{4}[- ]?[0-9]{4})");
    static final Pattern PHONE = Pattern.compile("(?:\\+?[0-9]{1,3}[- ]?)?\\(?0?[0-9]{2,4}\\)?[- ]?[0-9]{3,4}[- ]?[0-9]{3,4}");
    static final Pattern WEB = Pattern.compile("(?i)\\b(?:https?://)?(?:www\\.)[A-Za-z0-9.-]+\\.[A-Za-z]{2,}\\S*");
    static final Pattern QQ = Pattern.compile("(?i)\\bQQ[:： ]*([1-9][0-9]{4,11})");
    static final Pattern WECHAT = Pattern.compile("(?i)(?:wechat|weixin|微信)[:： ]*([A-Za-z][-_A-Za-z0-9]{5,19})");
    static final Pattern COMPANY = Pattern.compile("(?i)(公司|集团|有限|工作室|银行|学校|医院|中心|研究院|"
            + "\\b(co|ltd|inc|corp|corporation|company|group|llc|gmbh|limited|technology|technologies)\\b)");
    static final Pattern POSITION = Pattern.compile("(?i)(经理|总监|主管|总裁|总经理|董事|主任|工程师|顾问|专员|助理|代表|店长|校长|园长|"
            + "\\b(manager|director|ceo|cto|cfo|coo|president|engineer|consultant|sales|officer|head|lead|founder|partner"
            + "|assistant|specialist|representative|vp)\\b)");
    static final Pattern DEPARTMENT = Pattern.compile("(?i)(部$|事业部|\\bdepartment\\b|\\bdept\\b)");
    static final Pattern ADDRESS = Pattern.compile("(?i)(省|市|区|县|路|街|号|楼|室|大厦|"
            + "\\b(road|rd|street|st|avenue|ave|floor|suite|building|room|district)\\b)");
    static final Pattern LABEL = Pattern.compile("(?i)^(tel|phone|mobile|mob|cell|fax|e-?mail|email|add|address|web"
            + "|电话|手机|传真|邮箱|地址|网址)[.:： ]*");

    private CardOcr() {
    }

    /** The route: read the image, recognise it, answer in the OCR shape (no envelope). */
    static Object answer(Req r) {
        byte[] image = null;
        for (StandInServer.Part p : r.files) {
            image = p.data;
        }
        try {
            if (image == null) {
                image = Base64.getMimeDecoder().decode(r.s("image"));
            }
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            return Store.map("ret", 16389, "msg", "image is empty or not base64", "data", Store.map("item_list", new ArrayList<>()));
        }
        List<Map<String, Object>> items;
        try {
            items = fields(recognise(image));
        } catch (IOException | InterruptedException e) {
            return Store.map("ret", 16390, "msg", "ocr failed: " + e.getMessage(), "data", Store.map("item_list", new ArrayList<>()));
        }
        if (items.isEmpty()) {
            return Store.map("ret", 16436, "msg", "no text found on the card", "data", Store.map("item_list", items));
        }
        return Store.map("ret", 0, "msg", "ok", "data", Store.map("item_list", items));
    }

    /** tesseract's text lines for the image, with chi_sim as well as eng where it is installed. */
    static List<String> recognise(byte[] image) throws IOException, InterruptedException {
        File file = File.createTempFile("card", ".img");
        try {
            Files.write(file.toPath(), image);
            ProcessBuilder b = new ProcessBuilder(TESSERACT, file.getPath(), "stdout", "-l", languages())
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            // one thread: tesseract's own threads crawl on a busy machine
            b.environment().put("OMP_THREAD_LIMIT", "1");
            Process p = b.start();
            byte[] out = p.getInputStream().readAllBytes();
            if (!p.waitFor(60, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                throw new IOException("tesseract timed out");
            }
            List<String> lines = new ArrayList<>();
            for (String line : new String(out, StandardCharsets.UTF_8).split("\\R")) {
                if (line.replaceAll("[\\s|_~.,'`-]", "").length() >= 2) {
                    lines.add(line.trim().replaceAll("\\s{2,}", " "));
                }
            }
            return lines;
        } finally {
            Files.deleteIfExists(file.toPath());
        }
    }

    private static String languages;

    static synchronized String languages() throws IOException, InterruptedException {
        if (languages == null) {
            Process p = new ProcessBuilder(TESSERACT, "--list-langs").redirectErrorStream(true).start();
            String list = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            p.waitFor();
            languages = list.matches("(?s).*\\bchi_sim\\b.*") ? "chi_sim+eng" : "eng";
        }
        return languages;
    }

    /** Recognised lines to card fields: e-mail, mobile, phone, web, QQ, WeChat by their shape; then the rest. */
    static List<Map<String, Object>> fields(List<String> lines) {
        List<Map<String, Object>> items = new ArrayList<>();
        List<String> rest = new ArrayList<>();
        for (String raw : lines) {
            String line = raw;
            boolean used = false;
            Matcher m;
            if ((m = EMAIL.matcher(line)).find()) {
                add(items, "邮箱", m.group());
                line = line.replace(m.group(), " ");
                used = true;
            }
            if ((m = QQ.matcher(line)).find()) {
                add(items, "QQ", m.group(1));
                line = line.replace(m.group(), " ");
                used = true;
            }
            if ((m = WECHAT.matcher(line)).find()) {
                add(items, "微信", m.group(1));
                line = line.replace(m.group(), " ");
                used = true;
            }
            if ((m = WEB.matcher(line)).find()) {
                add(items, "网址", m.group());
                line = line.replace(m.group(), " ");
                used = true;
            }
            while ((m = MOBILE.matcher(line)).find()) {
                add(items, "手机", m.group(1).replaceAll("[- ]", ""));
                line = line.replace(m.group(), " ");
                used = true;
            }
            boolean fax = line.toLowerCase().contains("fax") || line.contains("传真");
            while (!fax && (m = PHONE.matcher(line)).find() && m.group().replaceAll("\\D", "").length() >= 7) {
                add(items, "电话", m.group().trim());
                line = line.replace(m.group(), " ");
                used = true;
            }
            line = LABEL.matcher(line.trim()).replaceAll("").trim();
            if (!used || line.replaceAll("[^\\p{L}]", "").length() >= 2 && !fax) {
                if (!line.isEmpty() && !fax) {
                    rest.add(line);
                }
            }
        }
        String name = null;
        for (String line : rest) {
            String kind;
            if (COMPANY.matcher(line).find()) {
                kind = "公司";
            } else if (POSITION.matcher(line).find()) {
                kind = "职位";
            } else if (DEPARTMENT.matcher(line).find()) {
                kind = "部门";
            } else if (ADDRESS.matcher(line).find() && line.matches(".*[0-9].*|.*[省市区路街号].*")) {
                kind = "地址";
            } else if (name == null && looksLikeName(line)) {
                kind = "姓名";
                name = line;
            } else {
                kind = "其他";
            }
            add(items, kind, line);
        }
        return items;
    }

    static boolean looksLikeName(String line) {
        return line.matches("[\\p{IsHan}·]{2,5}") || line.matches("[A-Z][A-Za-z'.-]+( [A-Z][A-Za-z'.-]+){1,2}");
    }

    static void add(List<Map<String, Object>> items, String item, String text) {
        items.add(Store.map("item", item, "itemstring", text.trim(), "itemconf", 1.0f, "itemcoord", new ArrayList<>()));
    }
}
