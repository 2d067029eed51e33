package unnamed;

/** API 35 draws every app edge to edge; the API 30 set-up still picks the bar icons' colours. */
public class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
}
