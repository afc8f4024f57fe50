;; Run from the project root with: mvn -q compile exec:exec
(require '[org.apache.storm.shade.cheshire.parse :as parse]
         '[backtype.storm.daemon.task :as task])
(import '[com.fasterxml.jackson.core JsonFactory]
        '[java.io ByteArrayOutputStream ObjectOutputStream]
        '[backtype.storm.generated StormTopology ComponentObject])

(defn parser [text] (.createParser (JsonFactory.) ^String text))

(println "parse:" (pr-str (parse/parse (parser "{\"name\": \"word-count\", \"sizes\": [1, 2.5], \"on\": true}")
                                      true nil nil)))
(println "parse-strict:" (pr-str (parse/parse-strict (parser "[\"a\", {\"b\": null}]") nil nil nil)))

(defn component [object]
  (let [bytes (ByteArrayOutputStream.)]
    (with-open [out (ObjectOutputStream. bytes)] (.writeObject out object))
    (ComponentObject. (.toByteArray bytes))))

(def topology (StormTopology. {"sentences" (component {:kind "spout"})}
                              {"splitter" (component {:kind "bolt"})}))
(def worker {:topology topology :system-topology topology})
(def executor-data
  {:worker worker
   :component-id "sentences"
   :storm-conf {}
   :stream->component->grouper {"default" {"splitter" (fn [task-id values] [3 4])}}
   :transfer-fn (fn [target-task tuple overflow-buffer]
                  (println "to task" target-task "from task" (.getSourceTask tuple)
                           "stream" (.getSourceStreamId tuple) "values" (.getValues tuple)))})

(def task-data (task/mk-task executor-data 1))
(println "task object:" (:object task-data))
(task/send-unanchored task-data "default" ["the cow jumped"])
