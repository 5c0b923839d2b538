package pro.newway.momis.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetSocketAddress

/**
 * Stand-in for the app's backend at http://mock-api.example/ (ApiInterface), which can't be had
 * here: the JDK's HTTP server on this machine, serving the two calls from the data in data.json.
 *
 * - GET /api/consultation?page=P&size=N: the consultations of page P (from 0) at N a page.
 * - GET /api/pharmacy/{id}: the pharmacies that stock what consultation id prescribes, each with
 *   just those medicines and their sum as fullprice.
 *
 * The app reaches it through the JVM's proxy settings (useAsProxy), with no change to its code.
 */
class StubServer private constructor(private val server: HttpServer) {

    val port: Int get() = server.address.port

    /** Sends the app's plain-http requests, whatever their host, to this server. */
    fun useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", port.toString())
    }

    fun stop() = server.stop(0)

    companion object {
        private val data: JsonObject = StubServer::class.java.getResourceAsStream("/data.json")!!
                .use { JsonParser().parse(InputStreamReader(it, Charsets.UTF_8)).asJsonObject }

        /** Starts on a free port of 127.0.0.1. */
        fun start(): StubServer {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/api/consultation") { answer(it, consultations(it), 400) }
            server.createContext("/api/pharmacy/") { answer(it, pharmacies(it), 404) }
            server.start()
            return StubServer(server)
        }

        private fun consultations(exchange: HttpExchange): JsonObject {
            val query = (exchange.requestURI.rawQuery ?: "").split("&")
                    .associate { it.substringBefore("=") to it.substringAfter("=", "") }
            val page = query["page"]?.toIntOrNull()
            val size = query["size"]?.toIntOrNull()
            if (page == null || size == null || page < 0 || size < 1)
                return failure("page and size must be whole numbers, page from 0 and size from 1")
            val all = data.getAsJsonArray("consultations")
            val list = JsonArray()
            val from = page.toLong() * size
            for (index in from until minOf(from + size, all.size().toLong())) {
                val consultation = all[index.toInt()].asJsonObject.deepCopy()
                consultation.remove("prescribes")
                list.add(consultation)
            }
            return success("consultations", list)
        }

        private fun pharmacies(exchange: HttpExchange): JsonObject {
            val id = exchange.requestURI.path.substringAfterLast("/")
            val consultation = data.getAsJsonArray("consultations").map { it.asJsonObject }
                    .firstOrNull { it["id"].asLong == id.toLongOrNull() }
                    ?: return failure("no consultation with id $id")
            val prescribed = consultation.getAsJsonArray("prescribes").map { it.asLong }.toSet()
            val list = JsonArray()
            for (element in data.getAsJsonArray("pharmacies")) {
                val pharmacy = element.asJsonObject.deepCopy()
                val medicines = JsonArray()
                pharmacy.getAsJsonArray("medicines").filter { it.asJsonObject["id"].asLong in prescribed }
                        .forEach { medicines.add(it) }
                if (medicines.size() == 0) continue
                pharmacy.add("medicines", medicines)
                pharmacy.addProperty("fullprice", medicines.sumOf { it.asJsonObject["price"].asBigDecimal })
                list.add(pharmacy)
            }
            return success("pharmacy", list)
        }

        private fun success(key: String, list: JsonArray) = JsonObject().apply {
            addProperty("isSuccess", true)
            addProperty("message", "${list.size()} found")
            add(key, list)
        }

        private fun failure(message: String) = JsonObject().apply {
            addProperty("isSuccess", false)
            addProperty("message", message)
        }

        private fun answer(exchange: HttpExchange, body: JsonObject, failureCode: Int) {
            val bytes = Gson().toJson(body).toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(if (body["isSuccess"].asBoolean) 200 else failureCode, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}
