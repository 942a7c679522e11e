import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

public class BarChartBS extends Applet {

    // parametre okna
    public int i,j,Sirka, Vyska,Vyska_diagramu,Sirka_diagramu;
    public int pasik_x;
    public int Poloha1,Poloha2,Ciarka1,Ciarka2; // pozicia znakov v retazcoch
    public int Pruh_zaklad,Pruh_sirka, Pruh_vyska,Pruh_X,Pruh_Y; // rozmery stlpca
    public int Stlpec,Krok_X,Cislo_farby,Max_farba;
    public int Pocet_stlpcov,Maximum,Cislo; // pocet udajov, najvacsia hodnota, aktualna hodnota
    // prepisniky pre spracovanie parametrov applet tagu

    public String Cislice,Popis; // retazec s datami pre diagram, jeho popisom
    public String Vyrez1,Vyrez2; // prepisniky
    public Color Pruh_farba; // aktualna farba stlpca
    public Color[] Farba; // paleta farieb diagramu

    public void init (){
	Max_farba=12;
    Farba = new Color[13];
	Farba[1]= stringToColor("CCFFFF");
		    Farba[2]= stringToColor("66FFFF");
    Farba[3]= stringToColor("00FFFF");

    Farba[4]= stringToColor("CCFF00");
	Farba[5]= stringToColor("66FF00");
	Farba[6]= stringToColor("00FF00");

    Farba[7]= stringToColor("CCFFCC");
	Farba[8]= stringToColor("FFFF66");
	Farba[9]= stringToColor("FFFF00");

    Farba[10]=stringToColor("FFCC00");
    Farba[11]=stringToColor("FF6600");
	Farba[12]=stringToColor("FF0000");

	// je v applet tag-u definovane inak?
  	Cislice = getParameter("COLOR");
    if (Cislice != null) {
	Poloha1 = 0;
	Max_farba = 0;
	do {
		Ciarka1 = Cislice.indexOf(",",Poloha1);
		if (Ciarka1 < 0) break;
		Max_farba = Max_farba + 1;
		// Index 0 is never used, so the palette holds at most 12 colors and further entries are
		// ignored.
		if (Max_farba == 13) {
			Max_farba=12;
			break;
		}
		// The slice keeps the comma, but stringToColor reads only the first six characters, so
		// each entry must be six hex digits, as in "FF0000,".
		Vyrez1 = Cislice.substring(Poloha1,Ciarka1+1);
        Farba[Max_farba] = stringToColor(Vyrez1);
		Poloha1 = Ciarka1 + 1;
		} while (Ciarka1 > 0);
		}

    // dlzka a sirka okna
    Sirka	=  getSize().width;
    Vyska 	=  getSize().height;
    // Reserves 50 px at the bottom for the staggered legend lines.
    Vyska_diagramu = Vyska-50;
    // daj do prepisnika zoznam zapisov diagramu
	Cislice = getParameter("NUMBERS");

	// daj do prepisnika LEGENDU
	Popis = getParameter("LEGEND");
	// ak sa nenasala ziadna legenda
	if (Popis == null) Popis=Cislice; // vypisat pod stlpcami realne hodnoty

	Pocet_stlpcov = 0; // v zozname udajov je zadanych 0 udajov
	Maximum=0;
	// zisti reislo na aktualnej polohe retazca
	Poloha1=0; // nastav sa na zaciatok retazca

	// Only entries followed by a comma are counted, so a last value without a trailing comma is
	// dropped. For example, "5,10," gives two bars and Maximum 10.
	if (Cislice != null)
	do { // cyklus cez vsetky ciarky
		Ciarka1 = Cislice.indexOf(",",Poloha1); // nastav sa na najblizsiu ciarku
		if (Ciarka1 < 0) break; // neexistuje ciarka - cyklus konci
		Pocet_stlpcov = Pocet_stlpcov+1; // existuje daialsi stlpec
		Vyrez1 = Cislice.substring(Poloha1,Ciarka1);
		// retazcova hodnota zapis konvertuj na cislo
		try{
			Cislo = Integer.parseInt(Vyrez1);
			}
		catch(NumberFormatException e){
			// A non-numeric entry still takes a bar slot and counts as zero.
			Cislo = 0;
		}
		if ( Cislo > Maximum)  Maximum=Cislo; // nastav hlavne maximum
		// koniec cyklu
		Poloha1=Ciarka1 + 1;
		} while (Ciarka1 >= 0);
}

	//------------------------------------------------------------------------------------

	public int Bod1x,Bod2x,Bod3x,Bod4x,Bod5x,Bod6x,Bod7x,Bod1y,Bod2y,Bod3y,Bod4y,Bod5y,Bod6y,Bod7y;
	public int Aktivna_vyska;
	public Color Akt_farba;

	// preved reiazec HEXA farebaho zapisu (CCFF) na farbu
	private Color stringToColor(String s) {
		// Rozozna tri dvojice pismen vyjadrujuce zlozky RGB farby
		int r = Integer.decode("0x" + s.substring(0,2)).intValue();
		// Needs at least six hex characters, read as RR, GG and BB pairs.
		int g = Integer.decode("0x" + s.substring(2,4)).intValue();
		int b = Integer.decode("0x" + s.substring(4,6)).intValue();
		// Vytvori novu farbu a vrati ju
		return new Color(r,g,b);
	}

    public void paint(Graphics g) {
        this.setBackground(Color.white);
        Pruh_zaklad=50; // zaciatok pre prvi stipec
        Sirka_diagramu=Sirka-Pruh_zaklad-20; // padding
        // For example, width 470 gives a 400 px diagram; with 4 bars, the step is 100 and each bar
        // is 90 px wide.
        Krok_X=Sirka_diagramu/Math.max(Pocet_stlpcov,1); // without bars, only the grid is drawn
        // Leaves 20 px above the tallest bar for its top face and value label. For example, with
        // height 270, the bars get 200 px, so value 5 of maximum 10 is 100 px tall.
        Aktivna_vyska=Vyska_diagramu-20;
        Stlpec=1;
        Pruh_sirka=Krok_X-10; // 5 pixelov medzera na kazdu stranu
        Pruh_vyska=100; // start pre prvu podla pomeru
        Pruh_X=10; Pruh_Y=10; // horizontalny a vertikalny uhol ryhy
        // On narrow bars, the depth offset shrinks to the bar width so the top face stays within
        // one step.
        if (Pruh_sirka < Pruh_X) {
            Pruh_X=Pruh_sirka;
            Pruh_Y=Pruh_sirka;
            }
        // vytvor pomocnu mriixriu
        g.setColor(Color.gray);
        for (i=1;i<Vyska_diagramu/20;++i) {
	        g.drawLine(40,i*20,Sirka_diagramu+40,i*20);
	        g.drawLine(40,i*20,40-Pruh_X*3,i*20+Pruh_Y*3);
	    }
        // vykreslenie stipcov diagramu
        Cislo_farby=1; Poloha1=0; Poloha2=0;		// nastav sa na zaciatok retazcov zlatok a legend
        for (i=1;i<=Pocet_stlpcov;++i) { // prvy spracuj velkost stipca
			Ciarka1 = Cislice.indexOf(",",Poloha1);
			Vyrez1 = Cislice.substring(Poloha1,Ciarka1);
            try {
                Pruh_vyska= Integer.parseInt(Vyrez1,10);
                }
            catch(NumberFormatException e) { // ak sa ziadny udaj nenasiel da nulu
                Pruh_vyska=0;
                }
            Poloha1=Ciarka1 + 1;
            // vypocet dlzky stipca (pri nulovom maxime ostava stipec nulovy)
            if (Maximum > 0) Pruh_vyska=Pruh_vyska*Aktivna_vyska/Maximum;
            else Pruh_vyska=0;
            // precitaj v RETAZCI LEGENDY zapis pre vyrys stipca
            Ciarka2 = Popis.indexOf(",",Poloha2);
            // LEGEND needs at least one comma per bar. Without LEGEND, the number string is
            // reused, so each value is printed under its bar.
            Vyrez2 = Popis.substring(Poloha2,Ciarka2);
            Poloha2=Ciarka2 + 1;
            // vyrys stipec diagramu podla pozicií a ak treba
            // BUILD DIAGRAM: stipec podla pozicií a farby kocky
            Pruh_farba=Farba[Cislo_farby];
            g.setColor(Pruh_farba);

            // a: [x1 y2] zaciatok podavy
            Bod2x=Pruh_zaklad;
            Bod2y=Vyska_diagramu-Pruh_vyska;
            // b: [x2,y2] horny lavy roh hornej strany
            Bod3x=Bod2x+Pruh_X;
            Bod3y=Bod2y-Pruh_Y;
            // c: [x3,y3] horny hravy roh hornej strany
            Bod4x=Bod3x+Pruh_sirka;
            Bod4y=Bod3y;
            // d: [x4,y4] dolny spodny roh hornej strany
            Bod5x=Bod2x+Pruh_sirka;
            Bod5y=Bod2y;
            // e: [x4,y5] dolny pravy roh prednej strany
            Bod6x=Bod5x;
            Bod6y=Vyska_diagramu;
            //  f: [x5,y6] dolny pravy roh zadnej strany
            Bod7x=Bod4x;
            Bod7y=Vyska_diagramu-Pruh_Y;
			// The front face is drawn first; the top and side faces are then drawn over its edges.
			g.fillRect(Bod2x,Bod2y,Pruh_sirka,Pruh_vyska); // predna zakryvajuca strana stipca

			// BUILD DIAGRAM stipec podla pozicií, krivka pre horne viko
			for (j=Bod2x;j<=Bod5x;j+=2)
	    			g.drawLine(j,Bod2y,(j+Pruh_X),Bod3y);
			g.setColor(Pruh_farba);
			Akt_farba = Pruh_farba.darker();
			g.setColor(Akt_farba);
			// podavna strana

			for ( j=Bod5y;j<Bod6y;++j)
			    	g.drawLine(Bod5x,j,Bod4x,j-Pruh_Y);
			g.drawLine(Bod7x,Bod7y,Bod6x,Bod6y); // pravy okraj

			Akt_farba = Pruh_farba.darker();
			g.setColor(Akt_farba);

            // vypisy hodnoty stipce a legenedy
            g.drawString(Vyrez1,Bod2x,(Bod2y-10)); // hodnota
            g.drawString(Vyrez2,Bod2x,(Vyska_diagramu+10+(10 * Stlpec))); // legenda
            // vsetko dalsiee uz len podobne ako v prvom
            //- aktualizuj suradnicu pre dalsi stipec
			Pruh_zaklad=Pruh_zaklad+Krok_X;

			 Cislo_farby=Cislo_farby+1;
			 // Colors repeat from 1 once the palette is used up.
			 if (Cislo_farby > Max_farba) Cislo_farby=1;
			 Stlpec=Stlpec+1;
			 // Legend rows cycle through 20, 30 and 40 px below the baseline, so neighbouring
			 // labels do not overlap.
			 if (Stlpec > 3) Stlpec=1; // dier 3 otocenia
  			}

} // paint

} // BarChartBS
