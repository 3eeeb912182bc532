/*
 * Runs a base-converting integer calculator screen. A radio choice of hexadecimal, decimal or
 * binary decides which digit buttons are shown, and each typed digit refreshes the entry's value
 * in the other two bases. Operators chain integer arithmetic strictly left to right, with no
 * precedence. Digits flow from clickData into the display; an operator calls commitEntry, which
 * either seeds the accumulator or folds the entry in through the perform and apply methods under
 * the pending operation; equalto applies the last pending operation. The fields operation,
 * accumulator, operand and resetDisplay carry this state between clicks, and button enabling keeps
 * the clicks in that order.
 */
package sc.sim.emulator8085;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigInteger;

/**
 * Example of a chain in hexadecimal: typing A then + stores 10; typing 5 then X folds in the
 * pending add, giving 15, shown in store as f; typing 2 then = multiplies, giving 30, shown as 1e
 * with DEC : 30 and BIN : 11110.
 */
public class HexConvertor extends AppCompatActivity {

    public TextView firstResult;
    public TextView secondResult;
    /**
     * Holds the entry being typed, or the last result after equals; every parse and base
     * conversion reads its text.
     */
    public TextView display;
    /**
     * Accumulates the typed digits and operator symbols; clear does not empty it.
     */
    public TextView expression;
    /**
     * Shows the committed left-hand value in the current base; del treats empty text here as
     * nothing committed yet.
     */
    public TextView store;


    /*
    * 0 => No Operation
    * 1 => Addition
    * 2 => Subtraction
    * 3 => Multiplication
    * 4 => Division
    * 5 => Mod
    * */
    public int operation = 0;
    /**
     * Running left-hand value; zeroed by clear and after each equals.
     */
    public int accumulator = 0;
    /**
     * Right-hand value, parsed from the display just before an apply step uses it.
     */
    public int operand = 0;

    /**
     * Returns the screen to its starting state: empties the entry, readouts and stored value,
     * drops the pending operation and accumulator, and greys out operators, del, clear and equal
     * until a digit is typed. The base radio listeners call it too.
     */
    public void clear(View v){
        resetDisplays();
        operation = 0;
        accumulator = 0;
        store.setText("");

        disableOperatorButtons();
        setDelAndClearEnabled(false);
        setEqualEnabled(false);
    }

    public void clickData(View v) {
        // v must be a Button; its label text is the digit appended, and later parses need it to be
        // a digit of the current base.
        String input = ((Button) v).getText().toString();

        // After equals the shown result is replaced by the new digit instead of being extended,
        // and the flag is cleared so later digits append again.
        if(resetDisplay){
            display.setText(input);
            resetDisplay = false;
        } else {
            String text = display.getText() + input;
            display.setText(text);

            expression.setText(expression.getText().toString() + input);
        }


        // Entries keep only the newest 4 digits in hex or decimal. When an append overflows, the
        // oldest digit is dropped. Example: 1234 followed by 5 gives 12345, and subSequence(1, 4)
        // plus 5 yields 2345.
        if(numberBase == hexadecimal || numberBase == decimal){
            if(display.getText().length()>4){
                input = display.getText().subSequence(1, 4) + input;
                display.setText(input);
                expression.setText(expression.getText().toString() + input);
            }

        } else if(numberBase == binary){
            // Same trim for binary: the 15 digits after the first, plus the new one, make 16.
            if(display.getText().length()>16){
                input = display.getText().subSequence(1, 16) + input;
                display.setText(input);
                expression.setText(expression.getText().toString() + input);
            }

        }
        // Refreshes the other-base readouts from the new entry, then enables the operators,
        // because a non-empty entry can now be committed.
        updateResults();
        add.setTextColor(Color.WHITE);
        add.setEnabled(true);
        sub.setTextColor(Color.WHITE);
        sub.setEnabled(true);
        mul.setTextColor(Color.WHITE);
        mul.setEnabled(true);
        div.setTextColor(Color.WHITE);
        div.setEnabled(true);
        mod.setTextColor(Color.WHITE);
        mod.setEnabled(true);

        setDelAndClearEnabled(true);

        // Equals is only useful with a pending operator, since equalto leaves the accumulator
        // alone when operation is 0.
        if(operation == 0){
            setEqualEnabled(false);
        } else{
            setEqualEnabled(true);
        }
    }

    /**
     * Applies the pending operation with the entry as right operand and shows the result in the
     * current base and the two others. It then clears the pending state, so the next digit starts
     * a new number.
     */
    public void equalto(View v){
        try{
            if(!display.getText().toString().equals("") && operation != 0){
                if(numberBase == hexadecimal){
                    // Typed entries are capped at four hex or sixteen binary digits by clickData,
                    // so they fit a signed int parse.
                    operand = Integer.parseInt(display.getText().toString(), 16);

                    applyPendingOperation();

                    // toHexString shows a negative result in two's complement, for example -1 as
                    // ffffffff, while the DEC readout stays signed.
                    display.setText(Integer.toHexString(accumulator));

                    firstResult.setText("DEC : " + accumulator);
                    secondResult.setText("BIN : " + Integer.toBinaryString(accumulator));
                    store.setText("");
                } else if(numberBase == decimal){
                    operand = Integer.parseInt(display.getText().toString());

                    applyPendingOperation();

                    display.setText(accumulator + "");
                    firstResult.setText("HEX : " + Integer.toHexString(accumulator));
                    secondResult.setText("BIN : " + Integer.toBinaryString(accumulator));
                    store.setText("");
                } else if(numberBase == binary){
                    operand = Integer.parseInt(display.getText().toString(), 2);

                    applyPendingOperation();

                    display.setText(Integer.toBinaryString(accumulator));
                    firstResult.setText("HEX : " + Integer.toHexString(accumulator));
                    secondResult.setText("DEC : " + accumulator);
                    store.setText("");
                }

                // Resetting here means a repeated equals finds no pending operation and only
                // re-arms the screen.
                operation = 0;
                accumulator = 0;
                store.setText("");
            }

            // Del stays off until the next digit re-enables it.
            button = findViewById(R.id.del);
            button.setEnabled(false);
            button.setTextColor(Color.GRAY);

            // Runs even when nothing was applied, so on the normal path equals leaves the
            // accumulator at zero and the next digit replaces the display.
            accumulator = 0;
            resetDisplay = true;

            setEqualEnabled(false);
        }catch (ArithmeticException e){
            Toast.makeText(this, "Arithmetic Error", Toast.LENGTH_SHORT).show();

            // Recovery starts a fresh instance of this screen and finishes the current one,
            // discarding all calculator state.
            Intent intent = new Intent(HexConvertor.this, HexConvertor.class);
            startActivity(intent);
            finish();
        }

        catch (Exception e){
            // Other failures, such as text that does not parse in the current base, are reported
            // with the exception text and recovered the same way.
            Toast.makeText(this, "Error : " + e, Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(HexConvertor.this, HexConvertor.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Selected base, one of the three constants below; starts as hexadecimal.
     */
    public int numberBase = hexadecimal;
    private static final int hexadecimal = 1;
    private static final int decimal = 2;
    private static final int binary = 3;
    /**
     * button is a scratch reference reused for each findViewById lookup of a button that has no
     * field of its own.
     */
    public Button button,add,sub,mul,div,mod,equalto;
    public RadioButton hex, bin, dec;
    /**
     * Set by equalto so the next digit replaces the shown result; cleared again by clickData.
     */
    public Boolean resetDisplay = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hex_convertor);

        display = findViewById(R.id.tv);
        firstResult = findViewById(R.id.result1);
        secondResult = findViewById(R.id.result2);

        add = findViewById(R.id.add);
        sub = findViewById(R.id.sub);
        mul = findViewById(R.id.mul);
        div = findViewById(R.id.div);
        mod = findViewById(R.id.mod);
        equalto = findViewById(R.id.equalto);

        store = findViewById(R.id.store);
        expression = findViewById(R.id.storeUpper);

        hex = findViewById(R.id.hex);
        bin = findViewById(R.id.bin);
        dec = findViewById(R.id.dec);

        dec.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                numberBase = decimal;
                button = findViewById(R.id.A);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.B);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.C);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.D);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.E);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.F);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.zero);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.one);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.two);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.three);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.four);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.five);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.six);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.seven);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.eight);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.nine);
                button.setVisibility(View.VISIBLE);
                clear(v);
            }
        });

        hex.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                numberBase = hexadecimal;
                button = findViewById(R.id.A);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.B);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.C);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.D);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.E);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.F);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.zero);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.one);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.two);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.three);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.four);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.five);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.six);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.seven);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.eight);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.nine);
                button.setVisibility(View.VISIBLE);
                clear(v);
            }
        });

        bin.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // Binary leaves only 0 and 1 visible.
                numberBase = binary;
                button = findViewById(R.id.A);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.B);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.C);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.D);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.E);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.F);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.zero);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.one);
                button.setVisibility(View.VISIBLE);
                button = findViewById(R.id.two);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.three);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.four);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.five);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.six);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.seven);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.eight);
                button.setVisibility(View.GONE);
                button = findViewById(R.id.nine);
                button.setVisibility(View.GONE);
                clear(v);
            }
        });



    }
    /**
     * Left-pads a digit string with zeros to the smallest of 4, 8, 12 or 16 digits that holds it,
     * then separates each group of four with a space. Example: 11111 has length 5, so width is 8;
     * padding gives 00011111 and the result is 0001 1111. A three-digit 101 becomes 0101 with no
     * space.
     */
    public String formatGrouped(String data){
        int width;
        if(data.length()>12){
            width = 16;
        } else if(data.length()>8){
            width = 12;
        } else if(data.length()>4){
            width = 8;
        } else{
            width = 4;
        }
        // Left-pad with zeros up to a whole number of 4-digit groups
        while(data.length()<width){
            data = "0" + data;
        }
        // Width 4 needs no separator, so that case falls through with only the padding.
        if(width == 16){
            data = "" + data.substring(0,4) + " " + data.substring(4,8) + " " + data.substring(8,12) + " " + data.substring(12,16);
        } else if(width == 12){
            data = "" + data.substring(0,4) + " " + data.substring(4,8) + " " + data.substring(8,12);
        } else if(width == 8){
            data = "" + data.substring(0,4) + " " + data.substring(4,8);
        }
        return data;

    }
    /**
     * Fills the two readouts from the current entry, labelled with their target bases; binary
     * readouts pass through formatGrouped and the others are shown plain. The display must be
     * non-empty, which both callers ensure. The return value is always 0 and carries no
     * information.
     */
    public final int updateResults(){
        if(numberBase == hexadecimal){
            // Example in hexadecimal: entry 1F gives DEC : 31 and BIN : 0001 1111.
            firstResult.setText("DEC : " + convertBase(16,10));
            secondResult.setText("BIN : " + formatGrouped(convertBase(16,2)));
        } else if(numberBase == decimal){
            firstResult.setText("HEX : " + convertBase(10,16));
            secondResult.setText("BIN : " + formatGrouped(convertBase(10,2)));
        } else if(numberBase == binary){
            firstResult.setText("HEX : " + convertBase(2,16));
            secondResult.setText("DEC : " + convertBase(2,10));
        }
        return 0;
    }

    /**
     * Removes the last character of the entry and refreshes the readouts. Once the entry is empty
     * it greys out operators, del, clear and equal, since none has an entry to act on.
     */
    public void del(View v){
        TextView storedNum = findViewById(R.id.store);
        display = findViewById(R.id.tv);
        int current = display.length();
        if(current>0) {
            display.setText(display.getText().subSequence(0, current - 1));
        }

        firstResult.setText("");
        secondResult.setText("");
        if(!display.getText().toString().equals("")){
            updateResults();
        } else{
            boolean storenumEmpty = storedNum.getText().toString().equals("");

            disableOperatorButtons();
            setDelAndClearEnabled(false);
            setEqualEnabled(false);

            // With nothing committed, the pending operation is dropped as well. If a value is
            // stored, the operator stays pending so a new right operand can still be typed.
            if(storenumEmpty){
                operation = 0;
            }
        }
    }

    /**
     * Reached from commitEntry while addition is pending: adds the entry to the accumulator, shows
     * the running total in store in the current base, and clears the entry.
     */
    public final void performAdd(){
        if(!display.getText().toString().equals("")) {
            operation = 1;

            if (numberBase == hexadecimal) {
                int result = Integer.parseInt(display.getText().toString(), 16);
                accumulator += result;
                store.setText(Integer.toHexString(accumulator));
            } else if (numberBase == decimal) {
                int result = Integer.parseInt(display.getText().toString());
                accumulator += result;
                store.setText(accumulator + "");
            } else if (numberBase == binary) {
                int result = Integer.parseInt(display.getText().toString(), 2);
                accumulator += result;
                store.setText(Integer.toBinaryString(accumulator));
            }
            // resetDisplays zeroes operation, so the operator method that called commitEntry must
            // set the new pending operation after this returns.
            resetDisplays();
        }
        disableOperatorButtons();
    }

    /**
     * Enables del and clear with white text, or disables them with grey text; the two always
     * change together.
     */
    public final void setDelAndClearEnabled(boolean enable){
        if(enable){
            button = findViewById(R.id.del);
            button.setEnabled(true);
            button.setTextColor(Color.WHITE);

            button = findViewById(R.id.clear);
            button.setEnabled(true);
            button.setTextColor(Color.WHITE);
        } else{
            button = findViewById(R.id.del);
            button.setEnabled(false);
            button.setTextColor(Color.GRAY);

            button = findViewById(R.id.clear);
            button.setEnabled(false);
            button.setTextColor(Color.GRAY);
        }
    }

    /**
     * Commits the entry under the pending operation first, then makes addition pending and appends
     * its symbol. The order matters: commitEntry dispatches on the old operation, and setting the
     * new one first would apply the new operator to the old left value.
     */
    public  void add(View v){
        commitEntry();

        operation = 1;


        expression.setText(expression.getText().toString() + "+");
    }
    /**
     * Subtracts the entry from the accumulator, stores the running value in the current base and
     * clears the entry. commitEntry only calls it while subtraction is pending, so applySubtract
     * takes its subtract branch.
     */
    public final void performSubtract(){
        if(!display.getText().toString().equals("")) {
            if (numberBase == hexadecimal) {
                operand = Integer.parseInt(display.getText().toString(), 16);

                applySubtract();
                store.setText(Integer.toHexString(accumulator));
            } else if (numberBase == decimal) {
                operand = Integer.parseInt(display.getText().toString());

                applySubtract();
                store.setText(accumulator + "");
            } else if (numberBase == binary) {
                operand = Integer.parseInt(display.getText().toString(), 2);

                applySubtract();
                store.setText(Integer.toBinaryString(accumulator));
            }
            operation = 2;
            resetDisplays();
        }
        disableOperatorButtons();
    }
    /**
     * Same order as add: commit under the old operator, then make subtraction pending.
     */
    public  void sub(View v){
        commitEntry();

        operation = 2;

        expression.setText(expression.getText().toString() + "-");
    }
    /**
     * Multiplies the accumulator by the entry through applyMultiply; int multiplication wraps
     * silently once the product exceeds 32 bits.
     */
    public final void performMultiply(){
        if(!display.getText().toString().equals("")) {
            if (numberBase == hexadecimal) {
                operand = Integer.parseInt(display.getText().toString(), 16);

                applyMultiply();
                store.setText(Integer.toHexString(accumulator));
            } else if (numberBase == decimal) {
                operand = Integer.parseInt(display.getText().toString());

                applyMultiply();
                store.setText(accumulator + "");
            } else if (numberBase == binary) {
                operand = Integer.parseInt(display.getText().toString(), 2);

                applyMultiply();
                store.setText(Integer.toBinaryString(accumulator));
            }

            operation = 3;

            resetDisplays();
        }
        disableOperatorButtons();
    }
    /**
     * Commits under the old operator, then makes multiplication pending; X is the symbol recorded.
     */
    public void mul(View v){
        commitEntry();

        operation = 3;

        expression.setText(expression.getText().toString() + "X");
    }
    /**
     * Divides the accumulator by the entry with int division, which truncates toward zero: 7 / 2
     * gives 3. A zero entry throws ArithmeticException, which commitEntry catches.
     */
    public final void performDivide(){
        if(!display.getText().toString().equals("")) {
            if (numberBase == hexadecimal) {
                operand = Integer.parseInt(display.getText().toString(), 16);

                applyDivide();

                store.setText(Integer.toHexString(accumulator));
            } else if (numberBase == decimal) {
                operand = Integer.parseInt(display.getText().toString());

                applyDivide();
                store.setText(accumulator + "");
            } else if (numberBase == binary) {
                operand = Integer.parseInt(display.getText().toString(), 2);

                applyDivide();
                store.setText(Integer.toBinaryString(accumulator));
            }

            operation = 4;

            resetDisplays();
        }
        disableOperatorButtons();
    }
    /**
     * Commits under the old operator, then makes division pending.
     */
    public  void div(View v){
        commitEntry();

        operation = 4;

        expression.setText(expression.getText().toString() + "/");
    }
    /**
     * Replaces the accumulator with its remainder by the entry. The sign follows the accumulator,
     * so -7 % 2 gives -1, and a zero entry throws as in performDivide.
     */
    public final void performMod(){
        if(!display.getText().toString().equals("")) {
            if (numberBase == hexadecimal) {
                operand = Integer.parseInt(display.getText().toString(), 16);

                applyMod();
                store.setText(Integer.toHexString(accumulator));
            } else if (numberBase == decimal) {
                operand = Integer.parseInt(display.getText().toString());

                applyMod();
                store.setText(accumulator + "");
            } else if (numberBase == binary) {
                operand = Integer.parseInt(display.getText().toString(), 2);

                applyMod();
                store.setText(Integer.toBinaryString(accumulator));
            }

            operation = 5;

            resetDisplays();
        }
        disableOperatorButtons();
    }
    /**
     * Commits under the old operator, then makes remainder pending.
     */
    public void mod(View v){
        commitEntry();

        operation = 5;

        expression.setText(expression.getText().toString() + "%");
    }
    /**
     * Seeds the accumulator with the operand when no operation is pending, otherwise subtracts it.
     * applyDivide, applyMultiply and applyMod follow the same pattern.
     */
    public final void applySubtract(){
        if(operation == 0){
            accumulator = operand;
        } else{
            accumulator -= operand;
        }
    }
    /**
     * Used by equalto: applies the pending operator to accumulator and operand in place. With
     * operation 0 no case matches and the accumulator is left unchanged.
     */
    public final void applyPendingOperation(){
        switch (operation){
            case 1:
                accumulator += operand;
                return;
            case 2:
                accumulator -= operand;
                return;
            case 3:
                accumulator *= operand;
                return;
            case 4:
                // Division and remainder by zero throw ArithmeticException, which equalto catches.
                accumulator /= operand;
                return;
            case 5:
                accumulator %= operand;
                return;
        }
    }

    public final void applyDivide(){
        if(operation == 0){
            accumulator = operand;
        } else{
            accumulator /= operand;
        }
    }

    public final void applyMultiply(){
        if(operation == 0){
            accumulator = operand;
        } else{
            accumulator *= operand;
        }
    }

    public final void applyMod(){
        if(operation == 0){
            accumulator = operand;
        } else{
            accumulator %= operand;
        }
    }


    /**
     * Empties the entry and both readouts and zeroes operation, but leaves accumulator and store
     * untouched, so a committed value survives.
     */
    public void resetDisplays(){
        operation = 0;
        display = findViewById(R.id.tv);
        display.setText("");

        firstResult.setText("");
        secondResult.setText("");

    }
    /**
     * Enabled shows white text and disabled shows grey, matching the other button helpers.
     */
    public final void setEqualEnabled(boolean enable){

        if(enable){
            equalto.setEnabled(true);
            equalto.setTextColor(Color.WHITE);
        } else{
            equalto.setEnabled(false);
            equalto.setTextColor(Color.GRAY);
        }
    }
    /**
     * Greys out all five operators; clickData re-enables them when a digit arrives, which keeps
     * operator presses paired with a non-empty entry.
     */
    public final void disableOperatorButtons(){
        add.setEnabled(false);
        add.setTextColor(Color.GRAY);

        sub.setEnabled(false);
        sub.setTextColor(Color.GRAY);

        mul.setEnabled(false);
        mul.setTextColor(Color.GRAY);

        div.setEnabled(false);
        div.setTextColor(Color.GRAY);

        mod.setEnabled(false);
        mod.setTextColor(Color.GRAY);
    }

    /**
     * Moves the current entry out of the display before a new operator is recorded. With no
     * pending operation the entry becomes the accumulator and is echoed to store; otherwise the
     * matching perform method applies the pending operation. An empty entry changes nothing except
     * greying out del.
     */
    public final void commitEntry(){
        try{
            if(!display.getText().toString().equals("")){
                if(operation == 0){
                    // Unsigned in hex and binary, so a negative result left by equals, shown in
                    // two's complement, reads back as itself.
                    if(numberBase == hexadecimal) {
                        accumulator = Integer.parseUnsignedInt(display.getText().toString(), 16);
                    }else if(numberBase == decimal){
                        accumulator = Integer.parseInt(display.getText().toString());
                    }else if(numberBase == binary){
                        accumulator = Integer.parseUnsignedInt(display.getText().toString(), 2);
                    }
                    // store echoes the entry text as typed, whereas the perform methods show the
                    // accumulator re-rendered.
                    store.setText(display.getText().toString());
                    display.setText("");
                    disableOperatorButtons();
                } else if(operation == 1){
                    performAdd();
                }else if(operation == 2){
                    performSubtract();
                }else if(operation == 3){
                    performMultiply();
                }else if(operation == 4){
                    performDivide();
                }else if(operation == 5){
                    performMod();
                }
            } else{
                button = findViewById(R.id.del);
                button.setTextColor(Color.GRAY);
                button.setEnabled(false);
            }
        }catch (ArithmeticException e){
            // Failures here, such as division by zero in performDivide or performMod, restart the
            // screen as equalto does.
            Toast.makeText(this, "Arithmetic Error", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(HexConvertor.this, HexConvertor.class);
            startActivity(intent);
            finish();
        }
        catch (Exception e){
            Toast.makeText(this, "Error : " + e, Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(HexConvertor.this, HexConvertor.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Reads the display with BigInteger, so length and sign are not limited to an int, and renders
     * it in the target base with lowercase letters. An empty display throws NumberFormatException.
     */
    public  String convertBase(int fromBase, int toBase) {
        BigInteger value = new BigInteger(display.getText().toString(), fromBase);
        return value.toString(toBase);
    }
}
